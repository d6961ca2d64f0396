/*
 * Builds a project model from a block file, in which each class is written as lines between
 * StartClass and EndClass markers. Each collected block is converted to a class model and added to
 * a new ProjectModel. The main method reads a sample file, computes quality attributes, and prints
 * two classes before and after an EncapsulateField refactoring.
 */
package edu.norlera.refactorings.util;

import edu.norlera.refactorings.block.Block;
import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.type.organizing.EncapsulateField;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileReaderUtils {

	private static final Logger log = LoggerFactory.getLogger(FileReaderUtils.class);
	
	public static void main(String[] args) {
		try {
			Path file = Paths.get("src/main/resources/example-blocks/grocery.blocks");
			ProjectModel projectModel = FileReaderUtils.readBlockFile(file);
			EvaluateUtil.calculateQualityAttributes(projectModel);
			System.out.println(projectModel.getProperties());
			System.out.println(projectModel.getClasses().get(0));
			System.out.println(projectModel.getClasses().get(2));
			EncapsulateField ref = new EncapsulateField("org.norlera.grocery.util.SystemUtils", "input");
			ref.apply(projectModel);
			System.out.println(projectModel.getClasses().get(0));
			System.out.println(projectModel.getClasses().get(2));
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
		}
	}

	public static ProjectModel readBlockFile(Path file) throws IOException {
		// Reads the file with the platform default charset.
		return readBlockFile(file, Charset.defaultCharset());
	}

	/**
	 * Lines before the first StartClass or after an EndClass are appended to whichever block is
	 * current, and a block with no closing EndClass is never added. Blocks whose getCls returns
	 * null are skipped.
	 */
	public static ProjectModel readBlockFile(Path file, Charset cs) throws IOException {
		log.debug("Reading block file: {} with chartset {}", file, cs);
		List<String> lines = Files.readAllLines(file, cs);
		Block block = new Block();
		List<Block> blocks = new ArrayList<>();
		
		for (String line : lines) {
			// Removes a dollar sign plus one digit: "a$1b" becomes "ab", and "$12" leaves "2".
			line = line.replaceAll("\\$[0-9]","");
			if (line.startsWith("StartClass") ) {
				block = new Block();
			} else if (line.startsWith("EndClass")) {
				blocks.add(block);
			} else {
				block.getLines().add(line);
			}
		}
		
		ProjectModel projectModel = new ProjectModel();
		for (Block b : blocks) {
			ClassModel classModel = b.getCls();
			if (classModel != null) {
				projectModel.getClasses().add(classModel);
			}
		}
		
		return projectModel;
	}

}
