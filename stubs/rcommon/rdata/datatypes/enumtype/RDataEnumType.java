// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datatypes.enumtype;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of int codes, each with a description.
 */
public class RDataEnumType {

    private final Map<Integer, String> items = new LinkedHashMap<Integer, String>();

    public RDataEnumType() {
    }

    protected void addItem(int code, String description) {
        items.put(code, description);
    }

    // All items in the order added, e.g. "1: pending; 2: done".
    public String getTypeDescription() {
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<Integer, String> item : items.entrySet()) {
            if (buffer.length() > 0) {
                buffer.append("; ");
            }
            buffer.append(item.getKey()).append(": ").append(item.getValue());
        }
        return buffer.toString();
    }
}
