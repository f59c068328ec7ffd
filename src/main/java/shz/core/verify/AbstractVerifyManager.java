/*
 * Caches a code under its key only when generate0 succeeds. verify looks the key up: a blank or
 * missing value gives NOT_EXIST, and a mismatch gives ERROR and leaves the entry. A match deletes
 * it, so a stored code verifies successfully once.
 */
package shz.core.verify;

import shz.core.NullHelp;

public abstract class AbstractVerifyManager<K, V, T extends Verifiable<K, V>> implements VerifyManager<T> {
	@Override
	public final boolean generate(T verifiable) {
		boolean result = generate0(verifiable);
		if (result) put(verifiable.key(), verifiable.value(), verifiable.expireSeconds());
		return result;
	}

	@Override
	public final VerifyResult verify(T verifiable) {
		K key = verifiable.key();
		V value = get(key);
		if (NullHelp.isBlank(value)) return VerifyResult.NOT_EXIST;
		if (!verifiable.equals(value, verifiable.value())) return VerifyResult.ERROR;
		delete(key);
		return VerifyResult.OK;
	}

	/**
	 * 生成验证码
	 */
	protected abstract boolean generate0(T verifiable);

	/**
	 * 缓存验证码
	 */
	protected abstract void put(K key, V value, int expireSeconds);

	/**
	 * 缓存取值
	 */
	protected abstract V get(K key);

	/**
	 * 缓存驱逐
	 */
	protected abstract void delete(K key);
}
