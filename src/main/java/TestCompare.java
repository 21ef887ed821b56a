/*
 * Command-line entry that diagnoses how a mutant Boolean expression differs from the original,
 * then runs the minterm comparison for that fault. main first runs GlpkDoubleDiagnosis to learn
 * the fault type, location, test case and whether there are one or two faults. It then runs
 * outputTerm to get the two minterm lists and passes both to Compare, Ccompare or NewDCompare. The
 * order matters because the diagnosis fills the variables the second stage branches on. When the
 * expressions or their minterm strings are equal, the diagnosis lacks test-case markers, or the
 * second stage throws, a fixed default JSON array is printed instead.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 功能：调用两个模块并根据致命错误类型，分别执行相应的cellsCompare函数。 如果两个表达式相等，则输出默认结果。
 */

public class TestCompare {

	public static void main(String[] args) throws IOException {
		// At least two arguments are required; with fewer, an ArrayIndexOutOfBoundsException is
		// thrown before any output.
		String oriexp = args[0]; // 原表达式
		String exp = args[1]; // 突变表达式

		String type = "";
		String faultType = "";
		String testCase = "";
		String fault_Location = "";
		String sordDouble = "";

		if (oriexp.equals(exp)) {
			JSONObject showCellsFallback = new JSONObject();
			showCellsFallback.put("faultType", "NONE");
			showCellsFallback.put("faultLocation", "*");
			showCellsFallback.put("testCase", "NONE");
			showCellsFallback.put("shrinkcells", "null");
			showCellsFallback.put("expandcells", "null");
			JSONArray JsonArrayFallback = new JSONArray();
			JsonArrayFallback.add(showCellsFallback);
			System.out.println(JsonArrayFallback);
			return;
		}
		// This only prepares outputTerm.exe; it is started after the diagnosis output has been
		// read.
		ProcessBuilder builder = new ProcessBuilder();
		List<String> list = new ArrayList<String>();
		File directory = new File("");
		String courseFile = directory.getCanonicalPath();
		// Tools are found relative to the current working directory, so the program must start
		// from the directory that holds api/.
		list.add(courseFile + "/api/showCells/outputTerm.exe");
		list.add(oriexp);
		list.add(exp);
		// 添加安全措施，防止outputTerm.exe执行有误。
		JSONObject showCellsdefault = new JSONObject();
		showCellsdefault.put("faultType", "NONE");
		showCellsdefault.put("faultLocation", "*");
		showCellsdefault.put("testCase", "NONE");
		showCellsdefault.put("shrinkcells", "null");
		showCellsdefault.put("expandcells", "null");
		JSONArray JsonArraydefault = new JSONArray();
		JsonArraydefault.add(showCellsdefault);

		// 当exp 为 ”!(ab+cd)“时,恢复为“!a!b+!c!d”.
		String exp2 = exp;
		// Only the diagnosis tool receives exp2; outputTerm and the comparison classes still get
		// the unchanged exp.
		if (exp.equals("!(ab+cd)")) {
			exp2 = "!a!b+!c!d";
		}

		// 当exp 为 ”!(ab+cd+ef)“时,恢复为“!a!b+!c!d+!e!f”.
		if (exp.equals("!(ab+cd+ef)")) {
			exp2 = "!a!b+!c!d+!e!f";
		}

		// 当exp 为 ”!(ab)+cd“时,恢复为“!a!b+cd”.
		if (exp.equals("!(ab)+cd")) {
			exp2 = "!a!b+cd";
		}
		// 当exp 为 ”ab+!(cd)“时,恢复为”ab+!c!d“ .
		if (exp.equals("ab+!(cd)")) {
			exp2 = "ab+!c!d";
		}

		// 当exp 为 ”!(ab)+cd+ef“时,恢复为"!a!b+cd+ef" .
		if (exp.equals("!(ab)+cd+ef")) {
			exp2 = "!a!b+cd+ef";
		}

		// 当exp 为 ”ab+!(cd)+ef“时,恢复为"ab+!c!d+ef" .
		if (exp.equals("ab+!(cd)+ef")) {
			exp2 = "ab+!c!d+ef";
		}

		ProcessBuilder builder2 = new ProcessBuilder();
		List<String> list2 = new ArrayList<String>();
		list2.add(courseFile + "/api/GlpkDoubleDiagnosis/GlpkDoubleDiagnosis.exe");
		list2.add("LIORDF");
		list2.add(oriexp);
		list2.add(exp2);
		Process process2 = builder2.command(list2).start();
		InputStream is2 = process2.getInputStream();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is2, "gb2312"));
			String line = null;
			StringBuffer text = new StringBuffer();
			String defectInfo = "";
			String dorSingle = "";
			String fault_Type = "";
			while ((line = reader.readLine()) != null) {
				// Each matching line overwrites the one before, so the last line containing
				// "locat" or "fault_type" wins.
				if (line.indexOf("locat") != -1) {
					fault_Location = line;
				}
				if (line.indexOf("fault_type") != -1) {
					fault_Type = line;
				}
				text.append(line + "\n");
				if (line.contains("这是单缺陷DORF，不考虑！")) {
					faultType = "DORF";
				}
			}
			if (!text.equals(null)) {
				// The test case lies between "Test-Case" (9 characters skipped) and
				// "Test-Case-End". If a marker is missing, substring throws and the default result
				// is printed.
				testCase = text.substring(text.indexOf("Test-Case") + 9, text.indexOf("Test-Case-End"));
				defectInfo = text.substring(text.indexOf("testcase"), text.length());
				// Any output without "Single-Default" counts as a double fault, and the same-term
				// marker then picks Same term or Double term.
				if (text.indexOf("Single-Default") != -1) {
					dorSingle = "Single";
				} else {
					dorSingle = "Double";
					if (text.indexOf("Double-Default on same term") != -1) {
						sordDouble = "Same term";
					} else {
						sordDouble = "Double term";
					}
				}
			}
			// The text between the first and second colon of the kept fault_type line becomes the
			// fault type in upper case, replacing a DORF set by the marker line.
			if (fault_Type.contains(":")) {
				faultType = fault_Type.split(":")[1].toUpperCase();
			}
			type = dorSingle;
		} catch (StringIndexOutOfBoundsException e) {
			// 诊断输出缺少测试用例标记时，输出默认结果。
			System.out.println(JsonArraydefault);
			return;
		} catch (IOException e) {
			// After an IOException, type stays empty, so main later returns without running any
			// comparison.
			e.printStackTrace();
		} finally {
			is2.close();
			process2.destroy();
		}

		try {
			Process process = builder.command(list).start();
			InputStream is = process.getInputStream();

			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "gb2312"));
			// Only the first line is used: two space-separated minterm strings, each with its
			// minterms separated by ";". A missing line or second field throws, and the catch at
			// the end prints the default.
			String line = reader.readLine();

			String[] stringC = line.split(" "); // 读第一行的横行索引
			String string1 = stringC[0]; // string1代表最小项表达式
			String string2 = stringC[1]; // string2代表需要消减的最小项表达式;

			// 如果两个表达式相等，则输出默认结果。
			if (string1.equals(string2)) {
				JSONObject showCellsFallback = new JSONObject();
				showCellsFallback.put("faultType", "NONE");
				showCellsFallback.put("faultLocation", "*");
				showCellsFallback.put("testCase", "NONE");
				showCellsFallback.put("shrinkcells", "null");
				showCellsFallback.put("expandcells", "null");
				JSONArray JsonArrayFallback = new JSONArray();
				JsonArrayFallback.add(showCellsFallback);
				System.out.println(JsonArrayFallback);
				return;
			}

			String[] stringA = string1.split(";"); // 用";"把string1每个最小项分离开来;
			String[] stringB = string2.split(";"); // 用";"将string2中每个最小项分离开来;

			if (type.equals("Single")) {
				Compare c = new Compare(oriexp, exp);
				c.setfaultType(faultType);
				c.settestCase(testCase);
				c.setfaultLocation(fault_Location);
				// 调用compare方法，对两个表达式进行消减和扩张。
				c.compare(stringA, stringB);

			}
			// A single fault also returns here, after Compare has run.
			if (!type.equals("Double")) {
				return;
			}
			// 如果缺陷类型包括DORF、CORF或ENF,或为LIFXTOF,则直接执行Ccompare函数。
			if (faultType.contains("DORF") || faultType.contains("CORF") || faultType.contains("ENF")
					|| faultType.equals("LIFXTOF")) {
				Ccompare c = new Ccompare(oriexp, exp);
				c.setfaultType(faultType);
				c.settestCase(testCase);
				c.setfaultLocation(fault_Location);
				c.compare(stringA, stringB);
			} else {
				// 否则执行NewDCompare，并按缺陷是否发生在相同的项中调整缺陷类型。
				if (sordDouble.equals("Same term")) {
					if (!faultType.equals("")) {
						// Every X in the fault type becomes X1 for faults in the same term and X2
						// for faults in different terms; for example, "AXB" becomes "AX1B".
						faultType = faultType.replace("X", "X1");
					}
					NewDCompare c = new NewDCompare();
					c.settestCase(testCase);
					c.setfaultLocation(fault_Location);
					c.setfaultType(faultType);
					c.NewDCompare(stringA, stringB);
				} else {
					if (!faultType.equals("")) {
						faultType = faultType.replace("X", "X2");
					} else {
						// A double-term fault with no diagnosed type gets a fixed Chinese label,
						// and a missing location becomes "*". The same-term branch leaves both as
						// read.
						faultType = "双项双缺陷";
					}

					if (fault_Location.equals("")) {
						fault_Location = "*";
					}
					NewDCompare c = new NewDCompare();
					c.settestCase(testCase);
					c.setfaultLocation(fault_Location);
					c.setfaultType(faultType);
					c.NewDCompare(stringA, stringB);
				}
			}

		} catch (Exception e) {
			// Any failure in this stage, including one thrown by a comparison class, prints the
			// default array.
			System.out.println(JsonArraydefault);
		}

	}

	/**
	 * A missing file makes readStream throw UncheckedIOException.
	 */
	public static BufferedReader bufferedR(String fileName) {
		return new BufferedReader(readStream(fileName));
	}

	/**
	 * 将文件设置为读取流
	 */
	public static InputStreamReader readStream(String fileName) {
		File file = new File(fileName);
		return readStream(file);
	}

	/**
	 * 设置为读取流
	 */
	public static InputStreamReader readStream(File file) {
		try {
			return new InputStreamReader(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	// 变量代换
	public static String getENString(String expStr) {
		// Prefixes every character except '+' with "!"; for example, "ab+c" becomes "!a!b+!c".
		char[] cExp = expStr.toCharArray();
		String reStr = "";
		for (char cc : cExp) {
			if (cc != '+')
				reStr += "!" + cc;
			else {
				reStr += '+';
			}
		}
		return reStr;
	}

	/**
	 * Runs DoubleFaultExpr.exe for the given fault type and returns the first entry of the
	 * "mutants" array in its output, found by text search. The search looks between the "mutants"
	 * and "testCase" keys, from 13 characters past "\"mutants\" : [" up to the first "],". Missing
	 * markers throw StringIndexOutOfBoundsException, which this method does not catch; I/O errors
	 * are rethrown as unchecked.
	 */
	public static String getMiddleExp(String oriexp, String faultType) {
		ProcessBuilder builder = new ProcessBuilder();
		List<String> args = new ArrayList<String>();
		File directory = new File("");
		try {
			String courseFile = directory.getCanonicalPath();
			args.add(courseFile + "/api/DetectApi/DoubleFaultExpr.exe");
			args.add(faultType);
			args.add(oriexp);
			Process process = builder.command(args).start();
			InputStream is = process.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "gb2312"));
			String line = null;
			StringBuffer text = new StringBuffer();
			String firMutants = "";
			String tempStr = "";
			while ((line = reader.readLine()) != null) {
				text.append(line + "\n");
			}
			if (!text.equals(null)) {
				tempStr = text.substring(text.indexOf("\"mutants\""), text.indexOf("\"testCase\""));
				firMutants = tempStr.substring(tempStr.indexOf("\"mutants\" : [") + 13, tempStr.indexOf("],"));
			}
			String[] MutantsArray = firMutants.split(",");
			ArrayList<String> MutantsList = new ArrayList<String>();
			for (String mutantStr : MutantsArray) {
				// Trimming and removing newlines turns a multi-line array into bare entries; the
				// quotes around each entry are kept.
				String temListStr = mutantStr.trim().replaceAll("\n", "");
				MutantsList.add(temListStr);
			}
			is.close();
			process.destroy();
			return MutantsList.get(0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

	}

}
