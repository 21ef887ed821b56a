/*
 * Opens a named file for reading as a character stream. bufferedR wraps readStream(String), which
 * builds a File and hands it to readStream(File); that last step turns a FileNotFoundException
 * into an unchecked one.
 */
package program;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public class RunIt {

	public void choice(String faultType) {
		String oriexp = "";
		String exp = "";
	}

	public static BufferedReader bufferedR(String fileName) {
		// A missing file makes readStream throw UncheckedIOException.
		return new BufferedReader(readStream(fileName));
	}

	public static InputStreamReader readStream(String fileName) {
		File file = new File(fileName);
		return readStream(file);
	}

	// Throws UncheckedIOException when the file cannot be opened
	public static InputStreamReader readStream(File file) {
		try {
			// No charset is passed, so bytes are decoded with the platform default charset; the
			// caller must close the returned reader.
			return new InputStreamReader(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

}
