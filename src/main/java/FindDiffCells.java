/*
 * Finds the cells covered by exactly one of two cell expressions and returns their base-4 IDs
 * joined by "/". getAllPosition expands each expression to all its combinations. compareSame
 * builds the combinations from choices the two expressions share group by group, and these are
 * removed from both lists; the leftovers of A, then of B, are converted to IDs. Both expressions
 * need the same "/" groups in the same order, and each choice must be one digit, since
 * combinations are concatenated without separators and later read one character at a time.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：给定两个表达式，求出其cell的差异。
 */

public class FindDiffCells {

	public static String findDiffCells(String oraStrA, String oraStrB) {
		// 求出所有位置
		List<String> listAllA = getAllPosition(oraStrA);
		List<String> listAllB = getAllPosition(oraStrB);

		List<String> listA = new ArrayList<String>(listAllA);
		List<String> listB = new ArrayList<String>(listAllB);
		// 同样的位置
		List<String> listSame = compareSame(oraStrA, oraStrB); 
		// Example: A = "1,2/3" and B = "2/3,4" give listA [13, 23], listB [23, 24] and listSame
		// [23], leaving [13] and [24]. Those become IDs 2 and 7, so the method returns "2/7".
		for (String str : listSame) {
			listA.remove(str);
			listB.remove(str);
		}

		// 实例化resultA和resultB
		String resultA = StringUtils.join(listA.toArray(), "/");
		String resultB = StringUtils.join(listB.toArray(), "/");

		String result = "";
		if(resultA == "")
		{
			result = resultB;
		}
		if(resultB == "")
		{
			result = resultA;
		}
		if (resultA != "" & resultB != ""  ) {
			result = resultA + "/" + resultB;
		} 
		// 将得到的结果转换成索引值
		String[] cells = result.isEmpty() ? new String[0] : result.split("/");
		String indexnum = "";
		// 求cells的ID值
		for (int i = 0; i < cells.length; i++) {
			int n = cells[i].length();
			int c = 0;
			for (int j = 0; j < cells[i].length(); j++) {
				int indexNum = Integer.parseInt(String.valueOf(cells[i].charAt(j)));
				double x = (Math.pow(4, n - 1)) * (indexNum - 1);
				n = n - 1;
				c += (int) x;
			}
			if (i < cells.length - 1) {
				indexnum += c + "/";
			}
			if (i == cells.length - 1) {
				indexnum += String.valueOf(c);
			}
		}
		return indexnum;
	}

	private static List<String> getAllPosition(String str) {
		String[] array = str.split("/");
		List<String> listTmp = Arrays.asList(array[0].split(","));
		for (int i = 1; i < array.length; i++) {
			listTmp = iterateStr(listTmp, array[i].split(","));
		}
		return listTmp;
	}

	private static List<String> compareSame(String strA, String strB) {
		String[] arrayA = strA.split("/");
		String[] arrayB = strB.split("/");

		List<List<String>> strSameList = new ArrayList<List<String>>();
		for (int i = 0; i < arrayA.length; i++) {
			List<String> tmpSameList = new ArrayList<String>();
			String[] arrayTmpA = arrayA[i].split(",");
			for (String s : arrayTmpA) {
				// contains tests for a substring, so a choice matches if it appears anywhere in
				// B's group at the same index. If B has fewer groups than A, this line throws
				// ArrayIndexOutOfBoundsException.
				if (arrayB[i].contains(s)) {
					tmpSameList.add(s);
				}
			}
			strSameList.add(tmpSameList);
		}
		List<String> listTmp = strSameList.get(0);
		for (int i = 1; i < strSameList.size(); i++) {
			listTmp = iterateStr(listTmp, strSameList.get(i));
		}

		return listTmp;

	}

	private static List<String> iterateStr(List<String> strA, String[] strB) {
		List<String> listTmp = new ArrayList<String>();
		for (int i = 0; i < strA.size(); i++) {
			for (int j = 0; j < strB.length; j++) {
				listTmp.add(strA.get(i) + strB[j]);
			}
		}
		return listTmp;
	}

	private static List<String> iterateStr(List<String> listA, List<String> listB) {
		List<String> listTmp = new ArrayList<String>();
		for (int i = 0; i < listA.size(); i++) {
			for (int j = 0; j < listB.size(); j++) {
				listTmp.add(listA.get(i) + listB.get(j));
			}
		}
		return listTmp;
	}

}
