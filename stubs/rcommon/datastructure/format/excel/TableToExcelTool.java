// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.datastructure.format.excel;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import rcommon.algorithm.datastructure.stringtable.RStringLine;
import rcommon.algorithm.datastructure.stringtable.RStringLineTable;
import rcommon.algorithm.datastructure.stringtable.RStringLineTableHeader;

public class TableToExcelTool {

    /**
     * Adds sheet sheetName to book: row 0 holds the header titles, then one row per line. Null
     * texts leave their cells empty.
     */
    public static HSSFSheet StringLineTableToSheetXls(HSSFWorkbook book, RStringLineTable table, String sheetName) {
        HSSFSheet sheet = book.createSheet(sheetName);
        int cols = table.getCols();
        HSSFRow headerRow = sheet.createRow(0);
        for (int col = 0; col < cols; col++) {
            RStringLineTableHeader header = table.getHeaderByIndex(col, false);
            if (header != null && header.getTitle() != null) {
                headerRow.createCell(col).setCellValue(header.getTitle());
            }
        }
        int rowIndex = 1;
        for (RStringLine line : table.getLines()) {
            HSSFRow row = sheet.createRow(rowIndex++);
            for (int col = 0; col < cols; col++) {
                String value = line.getStringByIndex(col);
                if (value != null) {
                    row.createCell(col).setCellValue(value);
                }
            }
        }
        return sheet;
    }
}
