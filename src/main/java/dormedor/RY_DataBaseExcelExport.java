/*
 * Writes an .xls workbook describing the schema of every table the table manager lists. Each table
 * gets a sheet named by its short name, with one row per column from RY_TableExport and auto-sized
 * columns. The File overload opens a stream, delegates, and closes it. setDataBase must be called
 * first; errors are recorded with setErrorException and signalled by false.
 */
package dormedor;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import rcommon.algorithm.datastructure.stringtable.RStringLineTable;
import rcommon.datastructure.format.excel.TableToExcelTool;
import rcommon.rerror.RErrorSupportObject;
import rcommon.utils.file.RFileIOUtils;

public class RY_DataBaseExcelExport extends RErrorSupportObject {

    private RY_TableManager dataBase = null;

    /**
     * @return the dataBase
     */
    public RY_TableManager getDataBase() {
        return dataBase;
    }

    /**
     * @param dataBase the dataBase to set
     */
    public void setDataBase(RY_TableManager dataBase) {
        this.dataBase = dataBase;
    }

    public boolean exportSpec(File file) {
        if (file != null) {
            // A null stream returns false without recording an error.
            OutputStream outStream = RFileIOUtils.getFileOutputStream(file);
            if (outStream != null) {
                try {
                    return exportSpec(outStream);
                } catch (Exception e) {
                    // Errors from the stream export are recorded and reported as false through the
                    // return below.
                    setErrorException(e);
                } finally {
                    // Close is always attempted. A failure on close is ignored and does not change
                    // the result.
                    try {
                        outStream.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
        return false;
    }

    public boolean exportSpec(OutputStream outStream) {
        // Both a stream and a table manager are required. The caller keeps ownership of the
        // stream, which this overload never closes.
        if (outStream != null && dataBase != null) {
            List<RY_DBTableBase> tbList = dataBase.getDBTableList();
            if (tbList != null) {
                HSSFWorkbook book = new HSSFWorkbook();
                if (book != null) {
                    for (RY_DBTableBase table : tbList) {
                        // Null table entries are skipped and produce no sheet.
                        if (table != null) {
                            RStringLineTable strTable = RY_TableExport.exportDBColsToStringTable(table);
                            HSSFSheet sheet = TableToExcelTool.StringLineTableToSheetXls(book, strTable, table.getShortName());
                            if (sheet != null && strTable != null) {
                                int cols = strTable.getCols();
                                // Auto-sizes exactly as many sheet columns as the string table
                                // has, five for RY_TableExport output.
                                for (int i = 0; i < cols; i++) {
                                    sheet.autoSizeColumn(i);
                                }
                            }
                        }
                    }
                    try {
                        // Written once, after all sheets are built. A write failure is recorded
                        // and returns false.
                        book.write(outStream);
                    } catch (IOException ex) {
                        setErrorException(ex);
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }
}
