// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.algorithm.datastructure.stringtable;

/**
 * One line of an RStringLineTable: one text (possibly null) per column.
 */
public class RStringLine {

    private final String[] values;

    RStringLine(int cols) {
        values = new String[cols];
    }

    public void setStringByIndex(int col, String value) {
        values[col] = value;
    }

    public String getStringByIndex(int col) {
        return values[col];
    }
}
