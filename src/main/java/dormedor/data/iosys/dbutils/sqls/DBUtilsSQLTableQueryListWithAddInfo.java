/*
 * Extends the list query with caller-supplied conditions, which are appended after the per-column
 * equality conditions and only when the base build succeeds.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.util.List;

public class DBUtilsSQLTableQueryListWithAddInfo extends DBUtilsSQLTableQueryList{
	
	private List<DBUtilsConditionBase> addConditionList = null;

	public List<DBUtilsConditionBase> getAddConditionList() {
		return addConditionList;
	}

	public void setAddConditionList(List<DBUtilsConditionBase> addConditionList) {
		this.addConditionList = addConditionList;
	}

	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData) {
		// Extra conditions are added in list order and their add results are ignored; a null list
		// adds none and still returns true.
		if(super.buildQueryConditioins(queryData)){
			List<DBUtilsConditionBase> addConList = getAddConditionList();
			if(addConList != null){
				for(DBUtilsConditionBase cond:addConList){
					queryData.addQueryCondition(cond);
				}
			}
			return true;
		}
		return false;
	}

	
	
}
