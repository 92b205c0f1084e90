// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.algorithm.datastructure.stringtable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of text with a fixed number of columns, a header per column and any number of lines.
 */
public class RStringLineTable {

    private final int cols;
    private final RStringLineTableHeader[] headers;
    private final List<RStringLine> lines = new ArrayList<RStringLine>();

    public RStringLineTable(int cols) {
        this.cols = cols;
        this.headers = new RStringLineTableHeader[cols];
    }

    public int getCols() {
        return cols;
    }

    // The header of column col, made first when create is true.
    public RStringLineTableHeader getHeaderByIndex(int col, boolean create) {
        if (headers[col] == null && create) {
            headers[col] = new RStringLineTableHeader();
        }
        return headers[col];
    }

    // Appends a new empty line and returns it.
    public RStringLine createNewLine() {
        RStringLine line = new RStringLine(cols);
        lines.add(line);
        return line;
    }

    public List<RStringLine> getLines() {
        return lines;
    }
}
