package shz.core.verify;

/**
 * 验证码中心
 */
public interface VerifyManager<T extends Verifiable<?, ?>> {
	/**
	 * 生成验证码
	 */
	boolean generate(T verifiable);

	/**
	 * 验证
	 */
	VerifyResult verify(T verifiable);
}
