/*
 * Holds one query table and the columns selected from it, and turns each column into a
 * "tableQueryName.colName alias" select fragment. Columns join the list through addCol, which also
 * sets their alias, while doLoopPackageNext walks the list through an iterator that getLoopData
 * creates only once, on first use. If no column has been added when that loop data is created, its
 * iterator stays null and every later doLoopPackageNext call returns null, so columns must be
 * added before looping.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;

public class DBUtilsQueryDataTablePackage {
	private RY_DBTableBase dataTable = null;
	private List<RY_DBColumnBase> colList = null;
	private QueryTablePackageLoopData loopData = null;
	

	/**
	 * Keeps the iterator position between successive doLoopPackageNext calls.
	 */
	class QueryTablePackageLoopData{
		private Iterator<RY_DBColumnBase> iter = null;

		public Iterator<RY_DBColumnBase> getIter() {
			return iter;
		}

		public void setIter(Iterator<RY_DBColumnBase> iter) {
			this.iter = iter;
		}
	}
	
	public void setQueryTable(RY_DBTableBase queryTable){
		dataTable = queryTable;
	}
	public void setQueryTable(RY_DBTableBase queryTable,String aliasName){
		dataTable = queryTable;
		if(dataTable != null){
			dataTable.setQueryAliasName(aliasName);
		}
	}
	public RY_DBTableBase getTable(){
		return this.dataTable;
	}
	/**
	 * Accepts a column only when its getTable() is the very same instance as this package's table;
	 * a null column or one from another table returns false and leaves its alias unchanged.
	 */
	public boolean addCol(RY_DBColumnBase column,String aliasName){
		if(column != null){
			RY_DBTableBase colTable = column.getTable();
			RY_DBTableBase packageTable = this.getTable();
			if(colTable == packageTable){
				column.setQueryAliasName(aliasName);
				// Creates the list on the first accepted column, so getColList() stays null until
				// then.
				List<RY_DBColumnBase> colList = this.getColList(true);
				if(colList != null){
					return colList.add(column);					
				}
			}
		}
		return false;
	}
	public List<RY_DBColumnBase> getColList(boolean createifNull){
		if(this.colList == null && createifNull == true){
			this.colList = new ArrayList<RY_DBColumnBase>();
		}
		return this.colList;
	}
	public List<RY_DBColumnBase> getColList(){
		return this.colList;
	}

	public String getTableAliasName() {
		RY_DBTableBase table = this.getTable();
		if(table != null){
			return table.getQueryAliasName();
		}
		return null;
	}


	public void setTableAliasName(String tableAliasName) {
		RY_DBTableBase table = this.getTable();
		if(table != null){
			table.setQueryAliasName(tableAliasName);
		}
	}
	/**
	 * Returns the next column's select fragment, or null once the columns run out, when none were
	 * added, or when a null element is reached.
	 */
	public String doLoopPackageNext(){
		QueryTablePackageLoopData loopDataL = getLoopData();
		if(loopDataL != null){
			Iterator<RY_DBColumnBase> iter = loopDataL.getIter();
			if(iter != null && iter.hasNext()){
				RY_DBColumnBase column = iter.next();
				if(column != null){
					return this.getQuerySelectColumnString(column);
				}
			}
		}
		return null;
	}
	public QueryTablePackageLoopData getLoopData(){
		if(loopData == null){
			loopData = new QueryTablePackageLoopData();
			if(loopData != null){
				List<RY_DBColumnBase> cols = this.getColList();
				if(cols != null){
					Iterator<RY_DBColumnBase> iter = cols.iterator();
					loopData.setIter(iter);
				}
			}			
		}
		
		return loopData;
	}
	public void setLoopData(QueryTablePackageLoopData loopData) {
		this.loopData = loopData;
	}
	/**
	 * With table query name "T1", column "NAME" and alias "N", this gives "T1.NAME N"; a blank
	 * alias gives just "T1.NAME", and a column without a table gives null.
	 */
	public String getQuerySelectColumnString(RY_DBColumnBase column){
		if(column != null){
			RY_DBTableBase table = column.getTable();
			if(table != null){
				String tableName = table.getTableQueryName();
				String colName = column.getColName();
				String colAliaName = column.getQueryAliasName();
				StringBuffer buff =  new StringBuffer();
				if(buff != null){
					buff.append(tableName);
					buff.append(".");
					buff.append(colName);
					if(RStringUtils.isNotBlank(colAliaName)){
						buff.append(" ");
						buff.append(colAliaName);
					}
					return buff.toString();
				}
			}
		}
		
		return null;
	}
}
