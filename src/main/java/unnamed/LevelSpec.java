/*
 * Specifies a log level. ValidLevelSpec only checks that the level is non-null, throws
 * InvalidParameterException otherwise, and does not store the level.
 */
package unnamed;

import java.security.InvalidParameterException;

/**
 * 指定日志的等级
 */
public abstract class LevelSpec {
    /**
     * 指定的等级有效
     */
    public static class ValidLevelSpec extends LevelSpec {
        public ValidLevelSpec(Logger.LogLevel level) {
            //校验等级有效性
            if (level == null) {
                throw new InvalidParameterException("level is null or not valid.");
            }
        }
    }
}
