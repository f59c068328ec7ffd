/*
 * Null-safe checks for an empty collection and for blank text. A non-null object that is not a
 * CharSequence is never blank.
 */
package shz.core;

import java.util.Collection;

/**
 * 空值判断
 */
public final class NullHelp {
	private NullHelp() {
	}

	/** null 或空集合 */
	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	/** null 或只含空白的字符序列 */
	public static boolean isBlank(Object obj) {
		return obj == null || obj instanceof CharSequence && ((CharSequence) obj).chars().allMatch(Character::isWhitespace);
	}
}
