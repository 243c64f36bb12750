/*
 * Reads a text file into a list of lines, wrapping any IOException in an unchecked
 * RuntimeException.
 */
package com.bp.rpueyo.manager.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileUtils {

	public static List<String> leerFichero(String path) {
		try {
			return Files.readAllLines(Paths.get(path));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
