// Stand-in for ML Kit (not served here): recognised text as blocks of lines.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks;

    public Text(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    /** The blocks' texts, one block to a paragraph. */
    public String getText() {
        List<String> texts = new ArrayList<>();
        for (TextBlock block : blocks) texts.add(block.getText());
        return String.join("\n", texts);
    }

    /**
     * Carries only its lines and text, whereas ML Kit's blocks also give bounding boxes, corner
     * points and the recognised language.
     */
    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }

        public String getText() {
            List<String> texts = new ArrayList<>();
            for (Line line : lines) texts.add(line.getText());
            return String.join("\n", texts);
        }
    }

    public static class Line {
        private final String text;

        public Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
