/*
 * Serves as a base for table queries run through RY_SQLBase. It lazily assembles a
 * DBUtilsQueryData from the subclass's table, that table's columns and the subclass's conditions.
 * It then serves that object's SQL text and parameter binding, and reads each result row back
 * through the table. Subclasses supply the table, the conditions and a fresh result object per
 * row, and may override the per-row hook to stop reading early. The query data is built once and
 * cached, and loadResult reads rows with that same cached object.
 */
package dormedor.utils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import rcommon.database.rsqlbase.RY_SQLBase;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.DBUtilsQueryData;

public abstract class RTableQueryUtil extends RY_SQLBase {

	// /////////////////////////////////////////////////
	// query data
	// /////////////////////////////////////////////////
	private DBUtilsQueryData queryData = null;

	public DBUtilsQueryData getQueryData() {
		if (queryData == null) {
			queryData = new DBUtilsQueryData();
			if (queryData != null) {
				queryData.setErrorManager(getErrorManager());
				// A failed build discards the object, so callers see null rather than a half-built
				// query.
				if (buildQueryData(queryData) == false)
					queryData = null;
			}
		}
		return queryData;
	}

	// /////////////////////////////////////////////////
	// query string
	// /////////////////////////////////////////////////
	@Override
	protected String GetQueryString() {
		DBUtilsQueryData queryDataL = getQueryData();
		if (queryDataL != null) {
			return queryDataL.getQueryString();
		}
		return null;
	}

	// /////////////////////////////////////////////////
	// build query(s)
	// /////////////////////////////////////////////////
	@Override
	protected boolean buildStatement(PreparedStatement stmt) throws Exception {
		DBUtilsQueryData queryDataL = getQueryData();
		if (queryDataL != null) {
			return queryDataL.buildStatement(stmt);
		}
		return false;
	}

	// /////////////////////////////////////////////////
	// query properties
	// /////////////////////////////////////////////////
	protected boolean buildQueryData(DBUtilsQueryData queryData) {
		// Runs table, then columns, then conditions; any step returning false stops the chain and
		// fails the whole build.
		if (queryData != null && buildQueryTableList(queryData) && buildQueryColumnList(queryData))
			return buildQueryConditioins(queryData);
		return false;
	}

	// /////////////////////////////////////////////////
	// query properties
	// /////////////////////////////////////////////////
	protected List<RY_DBColumnBase> getQueryColumnList() {
		// By default every column of the table is selected; override this to query fewer columns.
		RY_DBTableBase table = getTable();
		if (table != null)
			return table.getTBCols();
		return null;
	}

	protected boolean buildQueryTableList(DBUtilsQueryData queryData) {
		if (queryData != null) {
			RY_DBTableBase table = getTable();
			if (table != null)
				return queryData.addQueryTable(table);
		}
		return false;
	}

	protected boolean buildQueryColumnList(DBUtilsQueryData queryData) {
		if (queryData != null) {
			List<RY_DBColumnBase> cols = getQueryColumnList();
			if (cols != null) {
				for (RY_DBColumnBase col : cols) {
					queryData.addQueryColumn(col, null);
				}
				// Returns true even for an empty column list, since only a null list fails.
				return true;
			}
		}
		return false;
	}

	// /////////////////////////////////////////////////
	// abstract methods
	// /////////////////////////////////////////////////
	protected abstract RY_DBTableBase getTable();

	protected abstract boolean buildQueryConditioins(DBUtilsQueryData queryData);

	@Override
	protected abstract RY_IODataBase prepareResultObject(int index);

	/**
	 * By default every row is accepted; returning false stops reading the result set and makes
	 * loadResult fail.
	 */
	@Override
	protected boolean handleProcessedResultData(RY_IODataBase data, int resCount) {
		return true;
	}

	@Override
	protected boolean loadResult(ResultSet result) throws Exception {
		if (result != null) {
			RY_DBTableBase tableL = getTable();
			if (tableL != null) {
				// resCount is the zero-based row index passed to both prepareResultObject and the
				// per-row hook.
				int resCount = 0;
				while (result.next()) {
					RY_IODataBase data = prepareResultObject(resCount);
					// Reads the queryData field directly rather than through getQueryData, so this
					// relies on the query data having already been built.
					if (tableL.fillQueryDataByCols(result, data, queryData) == false) {
						return false;
					}

					if (handleProcessedResultData(data, resCount) == false)
						return false;

					resCount++;
				}
			}

			// A missing table still reports success with no rows read; only a null result set
			// returns false.
			return true;
		}
		return false;
	}
}
