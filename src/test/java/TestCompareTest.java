/*
 * Runs TestCompare.main end to end on pairs of expressions, capturing standard output and parsing
 * its JSON. It checks the single-fault path, several double-fault routes, the cases that print the
 * NONE default, and that getMiddleExp returns a changed expression.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * TestCompare的各条路径，工具为stubs/api/下的替身（Surefire在stubs/中运行）。
 */
public class TestCompareTest {

	private static JSONObject run(String oriexp, String exp) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both sides let the Chinese fault label decode as it was written.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			TestCompare.main(new String[] { oriexp, exp });
		} finally {
			// Restored in finally so a failing main does not leave later tests printing into this
			// buffer.
			System.setOut(out);
		}
		// Only the first object of the printed array is read, matching the single object Compare
		// emits.
		return JSONArray.fromObject(buffer.toString("UTF-8")).getJSONObject(0);
	}

	private static void assertNone(JSONObject result) {
		assertEquals("NONE", result.getString("faultType"));
		assertEquals("*", result.getString("faultLocation"));
		assertEquals("NONE", result.getString("testCase"));
	}

	@Test
	public void singleFault() throws IOException {
		JSONObject result = run("ab+cd", "a+cd");
		assertEquals("LOF", result.getString("faultType"));
		assertEquals("fault location: term 1", result.getString("faultLocation"));
		assertEquals("1000", result.getString("testCase"));
		assertEquals("null", result.getString("shrinkcells"));
		assertEquals("12/13/15", result.getString("expandcells"));
	}

	@Test
	public void doubleFaultRoutes() throws IOException {
		// Each pair leads to a different double-fault branch, identified only by its fault type
		// string.
		assertEquals("DORFXTOF", run("ab+cd+ef", "abcd").getString("faultType"));
		assertEquals("LNFX1LNF", run("ab+cd", "!(ab)+cd").getString("faultType"));
		assertEquals("LOFX2LOF", run("ab+cd", "a+d").getString("faultType"));
		JSONObject undiagnosed = run("ab+cd+ef", "!(ab+cd+ef)");
		// A pair that none of the double-fault checks names falls back to this label, with
		// location "*".
		assertEquals("双项双缺陷", undiagnosed.getString("faultType"));
		assertEquals("*", undiagnosed.getString("faultLocation"));
	}

	@Test
	public void noneResults() throws IOException {
		assertNone(run("ab+cd", "ab+cd"));
		// Swapped letters within a term are treated as the same expression, so the result is NONE.
		assertNone(run("ab+cd", "ba+cd"));
		// 突变表达式永不为真时outputTerm只给出一组最小项，由catch输出默认结果
		assertNone(run("ab+cd", "a!a"));
		// 诊断工具读不了的表达式：输出中没有测试用例标记
		assertNone(run("ab+cd", "ab+c1"));
	}

	@Test
	public void middleExpIsAMutant() {
		String mutant = TestCompare.getMiddleExp("ab+cd", "LIFXLOF");
		// The only checks are that the result differs from the input and from the literal "test";
		// the exact mutant is not fixed.
		assertNotEquals("ab+cd", mutant);
		assertNotEquals("test", mutant);
	}

}
