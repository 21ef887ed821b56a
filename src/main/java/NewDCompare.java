/**
 * 功能：其他双缺陷的比较，方法同Compare。
 */

public class NewDCompare extends Compare {

	/**
	 * Empty expressions suffice because compare reads only the arrays passed to it.
	 */
	public NewDCompare() {
		super("", "");
	}

	// 与类同名的方法，执行比较
	public void NewDCompare(String[] stringA, String[] stringB) {
		compare(stringA, stringB);
	}

}
