/**
 * 功能：缺陷类型包括DORF、CORF或ENF,或为LIFXTOF时的比较，方法同Compare。
 */

public class Ccompare extends Compare {

	/**
	 * Passes both expressions unchanged to Compare, adding no behaviour.
	 */
	public Ccompare(String oriexp, String exp) {
		super(oriexp, exp);
	}

}
