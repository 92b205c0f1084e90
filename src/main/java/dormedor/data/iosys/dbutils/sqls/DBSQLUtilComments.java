/*
 * Points the shared SQL helper at the comment table and keeps the comments as the base's data
 * object. It also gives the base a lookup key: the comment table's ID column paired with the
 * comments' own IO identity.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_CommentsIOData;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_CommentTB;

public class DBSQLUtilComments extends DBUtilsSQLBase {
	
	public RY_CommentsIOData getComments() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_CommentsIOData) {
			return (RY_CommentsIOData) obj;
		}
		
		return null;
	}

	public void setComments(RY_CommentsIOData comments) {
		setDataObj(comments);
	}
	
	@Override
	protected void setIOIdentify(DataIOIdentity ioID) {
		RY_CommentsIOData data = getComments();
		if (data != null) 
			data.setIoID(ioID);
	}
	
	private RY_CommentTB getCommentTable() {
		return RY_CommentTB.createInstance();
	}

	@Override
	protected RY_DBTableBase getTable() {
		return getCommentTable();
	}
	
	@Override
	protected RY_DBColumnBase getQueryIOIDColumn() {
		
		RY_CommentTB table = getCommentTable();
		if (table != null) {
			return table.getColID();
		}
		
		return null;
	}
	
	@Override
	protected DataIOIdentity getQueryIOIDValue() {
		RY_CommentsIOData data = getComments();
		if (data != null)
			return data.getIoID();
		
		return null;
	}



}
