package edu.norlera.refactorings.block;

import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ElementModel.Visibility;
import edu.norlera.refactorings.model.FieldModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ParameterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lines of a {@code .blocks} file between StartClass and EndClass, describing one class: <br>
 * Class NAME, SuperClass NAME and SubClass NAME (once per ancestor / descendant, nearest first),
 * Field VISIBILITY TYPE NAME and Method VISIBILITY RETURNTYPE NAME [PARAMETERTYPE ...].
 */
public class Block {

    protected List<String> lines;

    public Block() {
        this.lines = new ArrayList<>();
    }

    /**
     * Builds the class these lines describe.
     *
     * @return the class, or null when no line names the class
     */
    public ClassModel getCls() {
        ClassModel cls = null;

        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("Class")) {
                cls = new ClassModel(words[1]);
            }
        }

        if (cls == null) {
            return null;
        }

        for (String line : lines) {
            String[] words = line.trim().split("\\s+");

            if (words[0].equals("SuperClass")) {
                if (cls.getSuperClasses().isEmpty()) {
                    cls.setSuperClass(words[1]);
                }
                cls.getSuperClasses().add(words[1]);
            } else if (words[0].equals("SubClass")) {
                cls.getSubClasses().add(words[1]);
            } else if (words[0].equals("Field")) {
                FieldModel field = new FieldModel();
                field.setVisibility(Visibility.valueOf(words[1].toUpperCase()));
                field.setType(words[2]);
                field.setName(words[3]);
                cls.getFields().add(field);
            } else if (words[0].equals("Method")) {
                MethodModel method = new MethodModel();
                method.setVisibility(Visibility.valueOf(words[1].toUpperCase()));
                method.setType(words[2]);
                method.setName(words[3]);
                for (int i = 4; i < words.length; i++) {
                    method.getParameters().add(toParameter(words[i]));
                }
                cls.getMethods().add(method);
            }
        }

        return cls;
    }

    protected ParameterModel toParameter(String word) {
        int start = word.indexOf('<');
        if (start < 0) {
            return new ParameterModel(word);
        }

        String templates = word.substring(start + 1, word.lastIndexOf('>'));
        return new ParameterModel(word.substring(0, start), new ArrayList<>(Arrays.asList(templates.split(","))));
    }

    public List<String> getLines() {
        return this.lines;
    }
}
