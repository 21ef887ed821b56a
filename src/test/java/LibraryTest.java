/*
 * Calls library pieces directly. It covers cell lookup and cell differences, chaining Analysis
 * checks into a TypeController, the controller's two-type limit and its CORF replacement, letter
 * negation in TestCompare, and both file readers, including how they fail on a missing file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import analyst.Analysis;
import program.RunIt;
import type.TypeController;
import type.TypeEnum;

/**
 * 直接调用的类：FindCells、FindDiffCells、Analysis与TypeController、getENString、文件读取。
 */
public class LibraryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void findsCellsAndDiffCells() {
		assertEquals("2/6", FindCells.findCells("1,2/3"));
		assertEquals("6", FindDiffCells.findDiffCells("1,2/3", "1/3"));
		// Identical minterms give an empty diff string, unlike the "null" text Compare prints for
		// no cells.
		assertEquals("", FindDiffCells.findDiffCells("1,2/3", "1,2/3"));
	}

	@Test
	public void analysisChainsItsChecksIntoTheController() {
		TypeController controller = new TypeController();
		// Each check returns the Analysis, so calls chain while the shared controller collects
		// whatever types they detect.
		new Analysis("ab+cd", "a+cd", controller).isENF2().isCORF2().isTOF2().isDORF2().isTNF2().isLOF2().isLRF2()
				.isLIF2().isLNF2();
		// Two LOF entries fill the controller, which isFull then confirms.
		assertEquals("LOF+LOF", controller.toString());
		assertTrue(controller.isFull());
		assertEquals("LOF+LOF", new Analysis("abc+d", "a+d", new TypeController()).detectFaultType("abc+d", "a+d"));
	}

	@Test
	public void detectorsWithoutADifferingTermOnOneSide() {
		// The mutant only adds a term, and detection reports NONE for this pair.
		assertEquals("NONE", new Analysis("ab+cd", "ab+cd+ef", new TypeController()).detectFaultType("ab+cd", "ab+cd+ef"));
		// With LOF passed as the third argument, the mutant that drops cd yields LOF.
		assertEquals("LOF", new Analysis("ab+cd", "ab", new TypeController()).detectFaultType2("ab+cd", "ab", "LOF"));
	}

	@Test
	public void fullControllerTakesOnlyCorfOrDorf() {
		TypeController controller = new TypeController();
		controller.setFaultType(TypeEnum.LOF);
		controller.setFaultType(TypeEnum.LIF);
		// Two types are already stored, so TNF is not added, as the next assertion shows.
		controller.setFaultType(TypeEnum.TNF);
		assertEquals("LOF+LIF", controller.toString());
		// CORF still enters a full controller, taking the second slot in place of LIF.
		controller.setFaultType(TypeEnum.CORF);
		assertEquals("LOF+CORF", controller.toString());
	}

	@Test
	public void negatesEveryLetter() {
		// Each letter gets a "!" prefix while "+" is left in place.
		assertEquals("!a!b+!c", TestCompare.getENString("ab+c"));
	}

	@Test
	public void readersReadTheFileLines() throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList("ab+cd", "a+cd"));
		assertEquals("ab+cd", TestCompare.bufferedR(file.getPath()).readLine());
		// TestCompare's reader is checked on the first line, RunIt's on the second through a
		// stream.
		assertEquals("a+cd", RunIt.bufferedR(file.getPath()).lines().skip(1).findFirst().get());
		String missing = new File(folder.getRoot(), "missing").getPath();
		// A missing file surfaces as UncheckedIOException, not a checked IOException.
		assertThrows(UncheckedIOException.class, () -> TestCompare.bufferedR(missing));
		assertThrows(UncheckedIOException.class, () -> RunIt.bufferedR(missing));
	}

}
