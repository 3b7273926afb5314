// Stand-in for ML Kit (not served here): hands the image on to Debian's tesseract (English and
// Spanish data) on a background thread. Its output's paragraphs become blocks, their lines lines.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TextRecognizer {

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Process tesseract = new ProcessBuilder("tesseract", image.getFile().getPath(), "stdout", "-l", "eng+spa")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String out = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) throw new IOException("tesseract failed on " + image.getFile());
                result.setResult(parse(out));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    private static Text parse(String out) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        // Unlike ML Kit's layout analysis, blocks come only from blank lines; the two appended
        // newlines flush the last paragraph, so "a\nb\n\nc" gives the blocks [a, b] and [c].
        for (String line : (out + "\n\n").split("\n", -1)) {
            if (!line.trim().isEmpty()) {
                lines.add(new Text.Line(line.trim()));
            } else if (!lines.isEmpty()) {
                blocks.add(new Text.TextBlock(lines));
                lines = new ArrayList<>();
            }
        }
        return new Text(blocks);
    }
}
