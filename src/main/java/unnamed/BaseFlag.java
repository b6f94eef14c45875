/*
 * Abstract base for flags carrying a public enabled switch, off by default.
 */
package unnamed;

public abstract class BaseFlag {
    /**
     * 是否生效
     */
    public boolean enabled = false;
}
