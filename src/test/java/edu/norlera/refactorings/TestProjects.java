package edu.norlera.refactorings;

import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.util.FileReaderUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Reads the projects the tests work on, as the program reads them: from {@code .blocks} files.
 */
public class TestProjects {

    public static final Path GROCERY = Paths.get("src/main/resources/example-blocks/grocery.blocks");

    public static ProjectModel grocery() {
        try {
            return FileReaderUtils.readBlockFile(GROCERY);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Reads a project from the given lines of a {@code .blocks} file.
     */
    public static ProjectModel read(String... lines) {
        try {
            Path file = Files.createTempFile("project", ".blocks");
            Files.write(file, Arrays.asList(lines));
            ProjectModel projectModel = FileReaderUtils.readBlockFile(file);
            Files.delete(file);
            return projectModel;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
