/*
 * Verification outcome: OK on a match, ERROR on a mismatch, NOT_EXIST when nothing usable is
 * cached.
 */
package shz.core.verify;

/**
 * 验证结果
 */
public enum VerifyResult {
	OK, ERROR, NOT_EXIST
}
