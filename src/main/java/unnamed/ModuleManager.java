/*
 * Creates the primary, secondary and auto-start modules for whichever config flags are set,
 * passing each this manager. The constructor does not assign the static instance.
 */
package unnamed;

public class ModuleManager {
  public static ModuleManager instance;
  public ModuleConfig config;
  public PrimaryModule primaryModule;
  public SecondaryModule secondaryModule;
  public AutoStartModule autoStartModule;
  public ExtraModule extraModule;

  public ModuleManager(ModuleConfig config) {
    this.config = config;
    if (config.primaryEnabled) {
      primaryModule = new PrimaryModule(this);
    }

    if (this.config.secondaryEnabled) {
      secondaryModule = new SecondaryModule(this);
    }

    if (this.config.autoStartEnabled) {
      autoStartModule = new AutoStartModule(this);
    }
  }

  /**
   * Clears the static instance only when all four module fields are null; any module still present
   * leaves it set.
   */
  public void release() {
    if (secondaryModule != null) {
      return;
    }
    if (primaryModule != null) {
      return;
    }
    if (autoStartModule != null) {
      return;
    }
    if (extraModule != null) {
      return;
    }
    instance = null;
  }
}
