/*
 * Copies one row of a source table into its backup table and keeps the backup's history counter.
 * GetQueryString and buildStatement select the source row whose ID equals sourceID, and loadResult
 * turns that row's columns, except the history and source ID columns, into column/value pairs held
 * in queryResutlPairList. DoQueryMaxHistory stores the next history number in maxHistory.
 * GetInsertString writes those columns plus the source ID and history number as an insert whose
 * placeholders buildInsertStatement fills from the same pairs, and GetUpdateString builds a
 * statement that adds one to History for that source ID. Table and sourceID must be set first, and
 * loadResult and DoQueryMaxHistory must run before the insert text is built.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rcommon.database.rsqlbase.RY_SQLBase;
import rcommon.utils.datatype.RDateUtils;

import dormedor.RY_BackupTB;
import dormedor.RY_DBTableID;
import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.data.valuetype.RY_DBValueBase;
import dormedor.data.valuetype.RY_DBValueDate;
import dormedor.data.valuetype.RY_DBValueString;

public class DBBackupSQL extends RY_SQLBase {
	
	private RY_BackupTB table = null;
	/**
	 * ID of the source row; bound as the select parameter and written as a literal into the insert
	 * values, the update and the max-history query.
	 */
	private Long sourceID = null;
	/**
	 * Next history number, set only by a successful DoQueryMaxHistory; stays null until then.
	 */
	private Long maxHistory = null;
	
	public RY_BackupTB getTable() {
		return table;
	}

	public void setTable(RY_BackupTB table) {
		this.table = table;
	}
	
	public Long getSourceID() {
		return sourceID;
	}

	public void setSourceID(Long sourceID) {
		this.sourceID = sourceID;
	}

	/**
	 * Runs the max-history query and keeps its first column in maxHistory. Returns false for a
	 * null connection, an empty query, no row or an exception, which goes to setErrorException.
	 * The do/while(false) block lets each check leave with break.
	 */
	public boolean DoQueryMaxHistory(Connection conn) {
		
		boolean success = false;
		
		do {
			if (conn == null) break;
			
			String query = getSelectMaxHistoryString();
			if (query == null || query.length() <= 0) break;
		
			PreparedStatement stmt = null;
			ResultSet res = null;
			try {
				stmt = prepareStatement(conn, query);
				res = stmt.executeQuery();
				if (res != null) {
					if (res.next()) {
						// With no backup rows yet, max(History) + 1 is SQL NULL and JDBC getLong
						// returns 0 for it, so maxHistory becomes 0.
						maxHistory = res.getLong(1);
						
						success = true;
					}
				}
			}catch(Exception e) {
				setErrorException(e);
				break;
			}finally {
				// Closed in finally so both are released on success and on failure.
				closeResult(res);
				closeStatement(stmt);
			}
			
		}while(false);
		
		return success;
	}
	
	@Override
	protected String GetUpdateString() {
		do {
			RY_BackupTB tableL = getTable();
			if (tableL == null) break;
			
			RY_DBColumnBase colHistory = tableL.getColHistory();
			RY_DBColumnBase colID = tableL.getColSourceTableID();
			Long id = getSourceID();
			if (colHistory == null 
					|| colID == null 
					|| id == null) 
				break;
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null)
				break;
			
			
			//Update
			buffer.append(" Update ");
			//TableSource
			buffer.append(tableL.getFullName());
			buffer.append(" Set ");
			//Column
			buffer.append(colHistory.getColName());
			buffer.append(" = ");
			//Column
			buffer.append(colHistory.getColName());
			buffer.append(" + 1 ");
			//Where
			buffer.append(" Where ");
			//Column
			buffer.append(colID.getColName());
			buffer.append(" = ");
			//Value
			buffer.append("" + id);
			
			return buffer.toString();
			
		}while(false);
		
		return null;
	}
	
	/**
	 * Builds the next-history query against getTableQueryName, wrapped in parentheses; with no
	 * table it returns an empty string rather than null.
	 */
	private String getSelectMaxHistoryString() {
		StringBuffer buffer = new StringBuffer();
		
		if (buffer != null) {
			RY_BackupTB tableL = getTable();
			if (tableL != null) {
				buffer.append(" ( ");
				buffer.append("Select max(History) + 1 ");
				buffer.append(System.lineSeparator());
				buffer.append("From");
				buffer.append(System.lineSeparator());
				buffer.append(tableL.getTableQueryName());
				buffer.append(System.lineSeparator());
				buffer.append("Where");
				buffer.append(System.lineSeparator());
				
				RY_DBColumnBase colID = tableL.getColSourceTableID();
				
				buffer.append(colID.getColName());
				buffer.append(" = ");
				buffer.append(getSourceID());
				buffer.append(" ) ");
			}
			
			return buffer.toString();
		}

		return null;
	}
	
	/**
	 * Builds the values list: one " ? " for each column that getColsNameString names, in the same
	 * order, then sourceID and maxHistory as literals. Example: columns A, B, SrcID, History with
	 * sourceID 42 and maxHistory 3 give " ? , ? ,42,3".
	 */
	private String getColsMaskValueString() {
		
		do {
			RY_BackupTB tableL = getTable();
			if (tableL == null) break;

			List<RY_DBColumnBase> cols = tableL.getTBCols();
			if (cols == null) break;
			
			RY_DBColumnBase colHistory = tableL.getColHistory();
			RY_DBColumnBase colID = tableL.getColSourceTableID();
			if (colHistory == null || colID == null) break;
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null)  break;
			
			boolean first = true;
			Iterator<RY_DBColumnBase> iter = cols.iterator();
			if (iter == null)  break;
			while(iter.hasNext()) {
				RY_DBColumnBase col = iter.next();
				if (col == null) continue;
				// Compared by reference, so the history and source ID columns are skipped only
				// when the list holds those same objects.
				if (col == colHistory) continue;
				if (col == colID) continue;
				
				if (first == false) buffer.append(",");
				else first = false;
				buffer.append(" ? ");
			}

			// The comma is added only when at least one placeholder was written, so a table with
			// no other columns gives "42,3".
			if (first == false) buffer.append(",");
			else first = false;
			buffer.append("" + getSourceID());
			
			buffer.append(",");
			// Needs DoQueryMaxHistory to have run; otherwise string concatenation writes the text
			// null.
			buffer.append("" + maxHistory);
			
			return buffer.toString();
			
		}while(false);
		
		return null;
	}
	
	/**
	 * Names the backup columns with the same skip rules and order as getColsMaskValueString,
	 * ending with the source ID and history columns, so each name lines up with its value.
	 * Example: A, B, SrcID, History give "A,B,SrcID,History".
	 */
	private String getColsNameString() {
		
		do {
			RY_BackupTB tableL = getTable();
			if (tableL == null) break;

			List<RY_DBColumnBase> cols = tableL.getTBCols();
			if (cols == null) break;
			
			RY_DBColumnBase colHistory = tableL.getColHistory();
			RY_DBColumnBase colID = tableL.getColSourceTableID();
			if (colHistory == null || colID == null) break;
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null) break;
			
			boolean first = true;
			Iterator<RY_DBColumnBase> iter = cols.iterator();
			if (iter == null) break;
			while(iter.hasNext()) {
				RY_DBColumnBase col = iter.next();
				if (col == null) continue;
				if (col == colHistory) continue;
				if (col == colID) continue;
				
				if (first == false) buffer.append(",");
				else first = false;
				buffer.append(col.getColName());
			}

			if (first == false) buffer.append(",");
			else first = false;
			
			buffer.append(colID.getColName());
			buffer.append(",");
			buffer.append(colHistory.getColName());
			
			return buffer.toString();
			
		}while(false);
		
		return null;
	}
	
	@Override
	protected String GetInsertString() {
		
		do {
			RY_BackupTB tableL = getTable();
			if (tableL == null) break;
			
			String colNameString = getColsNameString();
			String maskValueString = getColsMaskValueString();
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null) break;
			
			//Insert ....
			buffer.append(" INSERT INTO ");
			buffer.append(tableL.getFullName());
			buffer.append(System.lineSeparator());
			buffer.append("(");
			buffer.append(System.lineSeparator());
			buffer.append(colNameString);
			buffer.append(System.lineSeparator());
			buffer.append(")");
			buffer.append(System.lineSeparator());
			
			//values (....)
			buffer.append(" values ");
			buffer.append(System.lineSeparator());
			buffer.append("(");
			buffer.append(System.lineSeparator());
			buffer.append(maskValueString);
			buffer.append(System.lineSeparator());
			buffer.append(")");
			buffer.append(System.lineSeparator());
			
			return buffer.toString();
			
		}while(false);
		
		return null;
	}
	
	@Override
	protected boolean buildInsertStatement(PreparedStatement stmt) throws Exception {
		do {
			if (stmt == null) break;
			if (queryResutlPairList == null) break;
			
			Iterator<DBUtilsColumnValuePair> iter = 
					queryResutlPairList.iterator();
			if (iter == null) break;
			
			int count = 1;
			while(iter.hasNext()) {
				DBUtilsColumnValuePair pair = iter.next();
				if (pair == null) continue;
				
				RY_DBColumnBase col = pair.getCol();
				RY_DBValueBase value = pair.getValue();
				if (col == null || value == null) continue;
				
				if (value instanceof RY_DBValueDate) {
					RY_DBValueDate dateValue = (RY_DBValueDate) value;
					stmt.setDate(count, RDateUtils.getSQLDate(dateValue.getValue()));
				}else if (value instanceof RY_DBValueString) {
					RY_DBValueString strValue = (RY_DBValueString) value;
					if (strValue.getValue() != null)
						stmt.setString(count, strValue.getValue());
					else stmt.setNull(count, Types.VARCHAR);
				}

				// Advances only for usable pairs, so skipped entries leave no gap in the parameter
				// numbers.
				count++;
				
			}
			
			return true;
			
		}while(false);
		
		return false;
	}
	
	/**
	 * Gives "Id= ?" from the source table's ID column name, or an empty string when that table has
	 * no ID column; buildStatement fills the placeholder.
	 */
	private String getConditionString() {
		
		do {
			RY_DBTableID sourceTable= getSourceTable();
			if (sourceTable == null) break;
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null) break;
			
			RY_DBColumnBase idCol = sourceTable.getColID();
			if (idCol != null) {
				buffer.append(idCol.getColName());
				buffer.append("= ?");
			}
			
			return buffer.toString();
			
		}while(false);
		
		return null;
	}
	
	private String getFromString() {
		do {
			RY_DBTableID sourceTable= getSourceTable();
			if (sourceTable == null) break;
			
			return sourceTable.getFullName();
			
		}while(false);
		
		return null;
	}
	
	/**
	 * Lists every non-null source column, separated by a comma and a line break.
	 */
	private String getSelectString() {
			
		do {
			RY_DBTableID sourceTable= getSourceTable();
			if (sourceTable == null) break;
			
			List<RY_DBColumnBase> cols = sourceTable.getTBCols();
			if (cols == null) break;
			
			StringBuffer buffer = new StringBuffer();
			if (buffer == null) break;
			
			boolean first = true;
			Iterator<RY_DBColumnBase> iter = cols.iterator();
			if (iter == null) break;
			while(iter.hasNext()) {
				RY_DBColumnBase col = iter.next();
				if (col == null) continue;
				
				if (first == false) {
					buffer.append(",");
					buffer.append(System.lineSeparator());
				}
				else first = false;
				buffer.append(col.getColName());
			}

			return buffer.toString();
			
		}while(false);
		
		return null;
		
	}
	
	@Override
	protected String GetQueryString() {
		
		do {
			StringBuffer buffer = new StringBuffer();
			if (buffer == null) break;
			
			String selectStr = getSelectString();
			
			buffer.append("Select");
			buffer.append(System.lineSeparator());
			buffer.append(selectStr);
			buffer.append(System.lineSeparator());
			buffer.append("From");
			buffer.append(System.lineSeparator());
			buffer.append(getFromString());
			buffer.append(System.lineSeparator());
			buffer.append("Where");
			buffer.append(System.lineSeparator());
			buffer.append(getConditionString());
			
			return buffer.toString() ;
			
		}while(false);
		
		return null;
		
	}
	
	@Override
	protected boolean buildStatement(PreparedStatement stmt) throws Exception {
		do {
			if (stmt == null) break;
			
			// sourceID is unboxed here, so it must be set before the query runs.
			stmt.setLong(1, getSourceID());
			return true;
			
		}while(false);
		
		return false;
		
	}
	
	/**
	 * Column/value pairs of the last loaded source row; filled by loadResult and read by
	 * buildInsertStatement.
	 */
	private List<DBUtilsColumnValuePair> queryResutlPairList = null;
	
	@Override
	protected boolean loadResult(ResultSet result) throws Exception {
		
		
		do {
			if (result == null) break;
			
			if (result.next()) {
				
				// Replaced on each call that finds a row, so pairs from an earlier load are
				// dropped.
				queryResutlPairList = new ArrayList<DBUtilsColumnValuePair>();
				if (queryResutlPairList == null) break;
			
				RY_BackupTB tableL = getTable();
				if (tableL == null) break;
				
				List<RY_DBColumnBase> cols = tableL.getTBCols();
				RY_DBColumnBase colHistory = tableL.getColHistory();
				RY_DBColumnBase colID = tableL.getColSourceTableID();
				if (cols == null
						|| colHistory == null
						|| colID == null) break;
				
				Iterator<RY_DBColumnBase> iter = cols.iterator();
				if (iter == null) break;
				
				while(iter.hasNext()) {
					RY_DBColumnBase col = iter.next();
					if (col == null) continue;
					if (col == colHistory) continue;
					if (col == colID) continue;
					
					RY_DBValueBase value = null;
					
					if (col instanceof RY_DBColumnDate) {
						Date date = result.getDate(col.getColName());
						RY_DBValueDate dateValue = new RY_DBValueDate();
						dateValue.setValue(date);
						value = dateValue;
					}else {
						String valueStr = result.getString(col.getColName());
						RY_DBValueString strValue = new RY_DBValueString();
						strValue.setValue(valueStr);
						value = strValue;
					}
					
					DBUtilsColumnValuePair pair = new DBUtilsColumnValuePair();
					if (pair != null) {
						pair.setCol(col);
						pair.setValue(value);
					}
					
					queryResutlPairList.add(pair);
				}
				
				return true;
			}
			
		}while(false);
		
		return false;
	}

	
	/**
	 * The source table is reached through the backup table; null when no backup table is set.
	 */
	private RY_DBTableID getSourceTable() {
		RY_BackupTB tableL = getTable();
		if (tableL != null) {
			return tableL.getSourceTable();
		}
		
		return null;
	}

	
}
