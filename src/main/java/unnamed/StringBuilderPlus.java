package unnamed;

/**
 * StringUtils under the name SystemStateUtils reads: StringBuilderPlus.newBuilder is
 * StringUtils.newBuilder.
 */
public class StringBuilderPlus extends StringUtils {
}
