/*
 * Static string helpers for JSON text: an indenter, an escape decoder and a delimiter check. None
 * of them parses JSON. Each one either walks the text character by character or looks only at its
 * first and last characters.
 */
package com.welvono;

public class JsonUtil {
    /**
     * Each opening brace or bracket adds one tab of depth and starts a new line, and each closer
     * drops a level and goes on its own line. Nothing tracks whether a character is inside a
     * string, so braces and commas in string values are treated the same way. For example
     * {"a":[1,2]} becomes the lines {, tab "a":[, two tabs 1, then two tabs 2, tab ], and }.
     */
    public static String formatJson(String strJson) {
        // Null or empty input gives an empty string instead of an exception.
        if (strJson != null && !"".equals(strJson)) {
            StringBuilder sb = new StringBuilder();
            // explen is the nesting depth; if closers outnumber openers it goes negative, and
            // addIndentBlank then adds no tabs.
            int explen = 0;
            char flag = 0;

            // last holds the previous character so that a comma can be checked for a backslash in
            // front of it.
            char last = 0;
            for(int index = 0; index < strJson.length(); ++index) {
                last = flag;
                flag = strJson.charAt(index);
                if (flag == '{') {
                    sb.append(flag);
                    sb.append('\n');
                    ++explen;
                    addIndentBlank(sb, explen);
                } else if (flag == '}') {
                    sb.append('\n');
                    --explen;
                    addIndentBlank(sb, explen);
                    sb.append(flag);
                } else if (flag == '[') {
                    sb.append(flag);
                    sb.append('\n');
                    ++explen;
                    addIndentBlank(sb, explen);
                } else if (flag == ']') {
                    sb.append('\n');
                    --explen;
                    addIndentBlank(sb, explen);
                    sb.append(flag);
                } else if (flag == ',') {
                    sb.append(flag);
                    // an escaped comma does not start a new line
                    if (last != 92) {
                        sb.append('\n');
                        addIndentBlank(sb, explen);
                    }
                } else {
                    sb.append(flag);
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    private static void addIndentBlank(StringBuilder sb, int indent) {
        for(int i = 0; i < indent; ++i) {
            sb.append('\t');
        }

    }

    /**
     * Turns each backslash-u sequence into the char with that hex value and the escapes t, r, n
     * and f into their control characters. Any other escaped character is kept without its
     * backslash, so a doubled backslash gives one. A non-hex digit throws
     * IllegalArgumentException. Input ending just after a backslash or within the four digits
     * reads past the end and throws StringIndexOutOfBoundsException.
     */
    public static String decodeUnicode (String unicodeStr) {
        int len = unicodeStr.length();
        int bits = 4;
        int i = 0;
        char aChar;
        StringBuilder outBuffer = new StringBuilder(len);
        while (i < len) {
            aChar = unicodeStr.charAt(i++);
            if (aChar == '\\') {
                aChar = unicodeStr.charAt(i++);
                if (aChar == 'u') {
                    // Each hex digit shifts the value left four bits and adds the digit's value:
                    // for digits 0,0,4,1 the value goes 0, 0, 4, then 4*16+1 = 65, which is
                    // appended as 'A'.
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = unicodeStr.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << bits) + (aChar - '0');
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << bits) + 10 + (aChar - 'a');
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                            	value = (value << bits) + 10 + (aChar - 'A');
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

    /**
     * Only the first and last characters are checked, so "{x}" passes while text with surrounding
     * whitespace fails; null input throws.
     */
    public static boolean isJson(String strJson){
        return (strJson.startsWith("{")&&strJson.endsWith("}"))
                ||(strJson.startsWith("[")&&strJson.endsWith("]"));
    }
}
