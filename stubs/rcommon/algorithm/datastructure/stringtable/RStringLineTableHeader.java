// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.algorithm.datastructure.stringtable;

/**
 * Header of one column of an RStringLineTable.
 */
public class RStringLineTableHeader {

    private String title = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
