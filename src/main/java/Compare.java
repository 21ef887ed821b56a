/*
 * Converts the minterms of an original and a mutated expression into cell IDs through FindCells,
 * then prints a JSON array holding one object with the fault type, fault location, test case and
 * the cells each side lacks. The three setters must run before compare, because their fields are
 * read only when the object is built and otherwise stay empty strings.
 */
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 功能：比较原表达式与突变表达式的最小项，输出缺陷信息以及消减和扩张的cells。
 */

public class Compare {

	protected String oriexp; // 原表达式
	protected String exp; // 突变表达式
	protected String faultType = "";
	protected String faultLocation = "";
	protected String testCase = "";

	public Compare(String oriexp, String exp) {
		this.oriexp = oriexp;
		this.exp = exp;
	}

	public void setfaultType(String faultType) {
		this.faultType = faultType;
	}

	public void settestCase(String testCase) {
		this.testCase = testCase;
	}

	public void setfaultLocation(String faultLocation) {
		this.faultLocation = faultLocation;
	}

	/**
	 * stringA为原表达式的最小项，stringB为突变表达式的最小项，每个最小项为FindCells的输入形式。
	 */
	public void compare(String[] stringA, String[] stringB) {
		List<String> cellsA = getCells(stringA);
		List<String> cellsB = getCells(stringB);
		JSONObject showCells = new JSONObject();
		showCells.put("faultType", faultType);
		showCells.put("faultLocation", faultLocation);
		showCells.put("testCase", testCase);
		// Shrink cells are those the original's minterms produce but the mutant's do not; expand
		// cells are the reverse, so cells [2,6] against [6] give "2" here and "null" for expand.
		showCells.put("shrinkcells", getMissing(cellsA, cellsB)); // 消减
		showCells.put("expandcells", getMissing(cellsB, cellsA)); // 扩张
		JSONArray jsonArray = new JSONArray();
		jsonArray.add(showCells);
		System.out.println(jsonArray);
	}

	// 求每个最小项的cellID
	private static List<String> getCells(String[] minterms) {
		List<String> cells = new ArrayList<String>();
		for (String minterm : minterms) {
			cells.add(FindCells.findCells(minterm));
		}
		return cells;
	}

	// cellsA中有而cellsB中没有的cell，用"/"连接，没有时为"null"
	private static String getMissing(List<String> cellsA, List<String> cellsB) {
		List<String> missing = new ArrayList<String>();
		for (String cell : cellsA) {
			if (!cellsB.contains(cell)) {
				missing.add(cell);
			}
		}
		// Order follows cellsA and duplicates there are kept; an empty result becomes the literal
		// string "null", not a JSON null.
		return missing.isEmpty() ? "null" : StringUtils.join(missing, "/");
	}

}
