/*
 * Expands a cell expression into every cell position it covers and returns their numeric IDs
 * joined by "/". The input is split on "/" into groups of comma-separated choices, and
 * getAllPosition uses iterateStr to build the Cartesian product of the groups. It then reads each
 * combination as base-4 digits, each digit offset by one.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：给定一组cellID,返回其对应的所有位置。
 */

public class FindCells {

	public static String findCells(String cellstr) {
		// 求出所有位置
		List<String> listAllA = getAllPosition(cellstr);
		// 将集合转成数组
		String result = StringUtils.join(listAllA.toArray(), "/");

		return result;
	}

	private static List<String> getAllPosition(String str) {
		String[] array = str.split("/");
		List<String> listTmp = Arrays.asList(array[0].split(","));
		for (int i = 1; i < array.length; i++) {
			listTmp = iterateStr(listTmp, array[i].split(","));
		}
		int sizelist = listTmp.size();
		// 把listTmp放到数组cells里面
		String[] cells = new String[sizelist];
		for (int i = 0; i < listTmp.size(); i++) {
			cells[i] = listTmp.get(i);
		}
		String indexnum = "";
		String indextmp = "";
		// 求cells的ID值
		for (int i = 0; i < cells.length; i++) {
			// 求单个字符串的ID
			String[] index = cells[i].split(",");
			// 求单个ID的cellID值
			int n = index.length;
			// Worked example: the combination "2,3" has n = 2, so its ID is 4^1*(2-1) + 4^0*(3-1)
			// = 6. The input "1,2/3" therefore gives "2/6".
			double indexCells = 0;
			for (int j = 0; j < index.length; j++) {
				int position = 0;
				// A non-numeric choice leaves position at 0, so it adds -4^(n-1) to the ID instead
				// of stopping the method.
				try {
					position = Integer.parseInt(index[j]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				double term = (Math.pow(4, n - 1)) * (position - 1);
				n = n - 1;
				indexCells += term;
				indextmp = String.valueOf((int) indexCells);
			}
			indexnum += indextmp;
			if (i < cells.length - 1) {
				indexnum += "/";
			}
		}

		ArrayList<String> listT = new ArrayList<String>();
		String[] index = indexnum.split("/");

		for (int i = 0; i < index.length; i++) {
			listT.add(index[i]);
		}
		return listT;
	}

	private static List<String> iterateStr(List<String> strA, String[] strB) {
		List<String> listTmp = new ArrayList<String>();
		for (int i = 0; i < strA.size(); i++) {
			for (int j = 0; j < strB.length; j++) {
				listTmp.add(strA.get(i) + "," + strB[j]);
			}
		}
		return listTmp;
	}

}
