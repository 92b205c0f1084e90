/*
 * Looks up the user whose person, contact info and email rows lead to a given email address.
 * getQueryData builds the query description once: it joins user to person, person to contact info
 * and contact info to email, filters on the email address and selects only the user ID.
 * GetQueryString and buildStatement both draw on that description. loadResult then turns the
 * returned ID into an RY_User that getUser hands back. The email must be set before the first
 * query call, because the cached query data keeps the address it was built with.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import rcommon.database.rsqlbase.RY_SQLBase;
import rcommon.rdata.common.RY_Email;
import rcommon.rdata.common.RY_User;
import rcommon.rdata.iosys.db.DataDBIOIdentity;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_ContactInfoTB;
import dormedor.common.RY_EmailTB;
import dormedor.common.RY_PersonTB;
import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionTwoColEqual;

public class DBSQLLoadUserByEmail extends RY_SQLBase{
	
	private RY_Email email = null;

	public RY_Email getEmail() {
		return email;
	}

	public void setEmail(RY_Email email) {
		this.email = email;
	}
	
	private String getEmailAddr() {
		RY_Email email = getEmail();
		if (email != null) {
			return email.getEmail();
		}
		
		return null;
	}

	@Override
	protected String GetQueryString() {
		DBUtilsQueryData queryData = getQueryData();
		if (queryData != null)
			return queryData.getQueryString();
		
		return null;
	}

	@Override
	protected boolean buildStatement(PreparedStatement stmt) throws Exception {
		
		DBUtilsQueryData queryData = getQueryData();
		if (queryData != null)
			return queryData.buildStatement(stmt);
		
		return true;
	}
	
	private RY_User user = null;

	@Override
	protected boolean loadResult(ResultSet result) throws Exception {
		do {
			if (result == null) break;
			
			// Each row replaces user, so with several matches the last one wins; with no rows user
			// keeps its earlier value.
			while(result.next()) {
				user = new RY_User();
				
				// Column 1 is the user ID, the only column added to the query; a null ID leaves
				// the user without an IO identity.
				BigDecimal id = result.getBigDecimal(1);
				
				if (id != null) {
					DataDBIOIdentity ioID = DataDBIOIdentity.createIOIdentify(id.longValue());
					user.setUserIOID(ioID);
				}
			}
			
			return true;
		}while(false);
		
		return false;
	}
	
private DBUtilsQueryData queryData = null;
	
	/**
	 * Builds the query data on first use and reuses it afterwards, so later setEmail calls do not
	 * change the query.
	 */
	private DBUtilsQueryData getQueryData() {
		if (queryData == null) {
			queryData = buildQueryData();
		}
		
		return queryData;
	}
	
	private DBUtilsQueryData buildQueryData() {
				
		DBUtilsQueryData queryData = new DBUtilsQueryData();
		
		RY_UserTB userTable = RY_UserTB.createInstance();
		RY_ContactInfoTB contactTable = RY_ContactInfoTB.createInstance();
		RY_EmailTB emailTable = RY_EmailTB.createInstance();
		RY_PersonTB personTable = RY_PersonTB.createInstance();
		// If any table instance is missing, the query data comes back with no tables, columns or
		// conditions.
		if (userTable == null
				| contactTable == null
				|| emailTable == null
				|| personTable == null) return queryData;
		
		queryData.addQueryTable(userTable);
		queryData.addQueryTable(contactTable);
		queryData.addQueryTable(emailTable);
		queryData.addQueryTable(personTable);
		
		
		RY_DBColumnBase userIDCol = userTable.getColID();
		queryData.addQueryColumn(userIDCol, null);
		
		//personID
		RY_DBColumnBase userPersonID = userTable.getColPersonID();
		RY_DBColumnBase personID = personTable.getColID();
		//contactID
		RY_DBColumnBase personContactID = personTable.getColContactInfoID();
		RY_DBColumnBase contactID = contactTable.getColID();
		//contactID
		RY_DBColumnBase emailContactID = emailTable.getColContactID();
		
		
		DBUtilsConditionTwoColEqual condUserPerson = new DBUtilsConditionTwoColEqual();
		if (condUserPerson != null) {
			condUserPerson.setCol1(userPersonID);
			condUserPerson.setCol2(personID);
		}
		
		DBUtilsConditionTwoColEqual condPersonContact = new DBUtilsConditionTwoColEqual();
		if (condPersonContact != null) {
			condPersonContact.setCol1(personContactID);
			condPersonContact.setCol2(contactID);
		}
		
		DBUtilsConditionTwoColEqual condContactEmail = new DBUtilsConditionTwoColEqual();
		if (condContactEmail != null) {
			condContactEmail.setCol1(contactID);
			condContactEmail.setCol2(emailContactID);
		}
		
		DBUtilsConditionColEqualImput condEmail = new DBUtilsConditionColEqualImput();
		if (condEmail != null) {
			RY_DBColumnBase emailCol = emailTable.getColEmail();
			condEmail.setCol(emailCol);
			
			String emailAddr = getEmailAddr();
			// The address is taken at build time; with no email set the condition value is null.
			condEmail.setValue(emailAddr);
		}
		
		queryData.addQueryCondition(condUserPerson);
		queryData.addQueryCondition(condPersonContact);
		queryData.addQueryCondition(condContactEmail);
		queryData.addQueryCondition(condEmail);
		
		return queryData;
	}
	
	public RY_User getUser() {
		return user;
	}

}
