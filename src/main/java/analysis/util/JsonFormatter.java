/*
 * Rewrites JSON text for display. formatJson pretty-prints with tab indentation and uses
 * buildIndent to make the tabs. replaceJsonSymbols flattens JSON into plain text with full-width
 * punctuation.
 */
package analysis.util;

import android.text.TextUtils;

/**    格式化json串
 *
 */
public class JsonFormatter {

    /**
     * 返回缩进的tab  ，相当于"\t" 的效果
     *
     * @param number 缩进的tab个数
     * @return 返回缩进的TAB
     */
    public static String buildIndent(int number) {
        // A zero or negative count gives an empty string; buildIndent(2) gives two tab characters.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; i++) {
            result.append('\t');
        }
        return result.toString();
    }

    /** 替换json  里面的符号
     * @param json json字符串
     * @return 返回  替换后的json
     */
    public static String replaceJsonSymbols(String json ) {
        if (json ==null||TextUtils.isEmpty(json)) {
            return "";
        }
        // Line breaks, tabs and braces are removed, and brackets, commas and colons become
        // full-width forms, so {"a":[1]} becomes "a"：【1】. Quotes are kept.
        return json.replace("\r", "")
                .replace("\n", "").replace("\t", "")
                .replace("[", "【")
                .replace("]", "】")
                .replace("{", "")
                .replace("}", "")
                .replace(",", "，")
                .replace(":","：");



    }

    /** 格式化json字符串
     * @param jsonStr  原json
     * @return 返回 格式化后的json
     */
    public static String formatJson(String jsonStr) {
        // jsonStr must not be null. Example: {"a":[1,2]} comes out as six lines: {, \t"a": [,
        // \t\t1, and \t\t2, followed by \t] and }.
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        char before = 0;
        char current = 0;
        int length = jsonStr.length();
        // Current nesting depth. Each opening brace or bracket raises it and each closing one
        // lowers it before the indent is written, so closers line up with their opener.
        int number = 0;
        boolean inString = false;
        // Set after a backslash inside a string, so the next character, even a quote, does not end
        // the string.
        boolean escaped = false;
        while (index < length) {
            before = current;
            current = jsonStr.charAt(index);
            if (inString) {
                // Characters inside a string literal are copied as they are.
                buffer.append(current);
                if (escaped) {
                    escaped = false;
                } else if (current == '\\') {
                    escaped = true;
                } else if (current == '"') {
                    inString = false;
                }
                index++;
                continue;
            }
            // The opening quote switches to string mode and is still appended by the default
            // branch below.
            if (current == '"') {
                inString = true;
            }
            switch (current) {
                case '{':
                    number++;
                    buffer.append(current + "\n");
                    buffer.append(buildIndent(number));
                    break;
                case '}':
                    number--;
                    buffer.append("\n");
                    buffer.append(buildIndent(number));
                    buffer.append(current);
                    break;
                case ':':
                    buffer.append(current + " ");
                    break;
                case ',':
                    buffer.append(current + "\n");
                    buffer.append(buildIndent(number));
                    break;
                case '[':
                    number++;
                    // Looks one character ahead, so a '[' must not be the last character of the
                    // input. An empty array "[]" stays on one line because the matching ']' sees
                    // '[' as its previous character.
                    char next = jsonStr.charAt(index + 1);
                    if (next == ']')
                    {
                        buffer.append(current);
                    }
                    else
                    {
                        buffer.append(current + "\n");
                        buffer.append(buildIndent(number));
                    }
                    break;
                case ']':
                    number--;
                    if (before == '[') buffer.append(current);
                    else
                    {
                        buffer.append("\n");
                        buffer.append(buildIndent(number));
                        buffer.append(current);
                    }
                    break;
                // Other characters, including whitespace outside strings, are copied as they are.
                default:
                    buffer.append(current);
                    break;
            }
            index++;
        }
        return buffer.toString();
    }

}
