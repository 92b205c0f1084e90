/*
 * Turns a table definition into a string table with five columns (name, type, nullable, default,
 * comments) and one line per table column, for the Excel export. Header titles are set by
 * prepareDBColsHeader. Type text comes from the shared script creator instance, so it matches the
 * create-table script's type format.
 */
package dormedor;

import java.util.List;

import rcommon.algorithm.datastructure.stringtable.RStringLine;
import rcommon.algorithm.datastructure.stringtable.RStringLineTable;
import rcommon.algorithm.datastructure.stringtable.RStringLineTableHeader;

import dormedor.column.RY_DBColumnBase;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;

public class RY_TableExport {

    public static RStringLineTable exportDBColsToStringTable(RY_DBTableBase dbTable) {
        if (dbTable != null) {
            RStringLineTable table = prepareDBColsHeader();
            if (table != null) {
                List<RY_DBColumnBase> cols = dbTable.getTBCols();
                // A null column list still returns the table, with headers only.
                if (cols != null) {
                    for (RY_DBColumnBase col : cols) {
                        // Reset for each line. The five writes below must follow the header order
                        // 0 to 4, so reordering them would put values under the wrong titles.
                        int tableCol = 0;
                        RStringLine line = table.createNewLine();
                        if (line != null) {
                            line.setStringByIndex(tableCol++, getColNameString(col));
                            line.setStringByIndex(tableCol++, getColTypeString(col));
                            line.setStringByIndex(tableCol++, getColNullableString(col));
                            line.setStringByIndex(tableCol++, getColDefaultValue(col));
                            line.setStringByIndex(tableCol++, getColComments(col));
                        }
                    }
                }
                return table;
            } else {
                return null;
            }
        }
        // A null table definition gives null.
        return null;
    }

    private static String getColComments(RY_DBColumnBase col) {
        if (col != null) {
            return col.getComments();
        } else {
            return null;
        }
    }

    /**
     * Returns null for every column, so no default value is exported.
     */
    private static String getColDefaultValue(RY_DBColumnBase col) {
        return null;
    }

    /**
     * Converts nullability to "Yes" or "No". A null column yields null.
     */
    private static String getColNullableString(RY_DBColumnBase col) {
        if (col != null) {
            if (col.isAllowNull()) {
                return "Yes";
            } else {
                return "No";
            }
        } else {
            return null;
        }
    }

    private static String getColNameString(RY_DBColumnBase col) {
        if (col != null) {
            return col.getColName();
        } else {
            return null;
        }
    }

    private static String getColTypeString(RY_DBColumnBase col) {
        // With no script creator instance, the type cell is null.
        RY_DBScriptCreatorBase scriptInstance = RY_DBScriptCreatorBase.getInstance();
        if (scriptInstance != null) {
            return scriptInstance.getCreateTableScriptColType(col);
        } else {
            return null;
        }
    }

    private static RStringLineTable prepareDBColsHeader() {
        // Must equal the number of values written per line and the number of titled cases in the
        // switch below.
        int colMax = 5;
        RStringLineTable table = new RStringLineTable(colMax);
        if (table != null) {
            for (int col = 0; col < colMax; col++) {
                RStringLineTableHeader titleHeader = table.getHeaderByIndex(col, true);
                if (titleHeader != null) {
                    switch (col) {
                        case 0:
                            titleHeader.setTitle("COLUMN_NAME");
                            break;
                        case 1:
                            titleHeader.setTitle("Data_Type");
                            break;
                        case 2:
                            titleHeader.setTitle("Nullable");
                            break;
                        case 3:
                            titleHeader.setTitle("Default_Data");
                            break;
                        case 4:
                            titleHeader.setTitle("Comments");
                            break;
                    }
                }
            }
        }
        return table;
    }
}
