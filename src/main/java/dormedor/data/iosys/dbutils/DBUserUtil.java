/*
 * Connects the user I/O utility to the user table and implements user lookups by account email and
 * by user ID, plus an older lookup by email object. The two current lookups follow one sequence:
 * build the query and attach a user query handler holding the caller's user object. Then hand the
 * query the error manager and the user, and run it on the handle's connection. The user counts as
 * found only if it now has an I/O ID. Exceptions go to the error manager as messages and yield
 * false.
 */
package dormedor.data.iosys.dbutils;

import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

import rcommon.rdata.common.RY_Email;
import rcommon.rdata.common.RY_User;
import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.iosys.baseutils.DataIOUtilUser;
import rcommon.rdata.iosys.db.DataIODBHandleUtil;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.structure.RY_IODataStorage;
import rcommon.rerror.RErrorManager;

import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.loadbyid.sqls.user.DBSQLLoadUserByAcctEmail;
import dormedor.data.iosys.dbutils.loadbyid.sqls.user.DBSQLUtilLoadUserByID;
import dormedor.data.iosys.dbutils.sql.queryhandler.DBUtilSQLQueryHandlerUser;
import dormedor.data.iosys.dbutils.sqls.DBSQLLoadUserByEmail;

public class DBUserUtil extends DataIOUtilUser{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_UserTB getDataTable()
    {
        return RY_UserTB.createInstance();
    }

    @Override
    public boolean doLoadUserByAcctEmail(RY_UserIOData user, DataIOHandleBase ioHandle)
    {
        // Without a handle there is neither an error manager nor a connection, so the lookup fails
        // at once.
        if(ioHandle == null)
        {
            return false;
        }
        RErrorManager errMan = ioHandle.getErrorManager();
        DBSQLLoadUserByAcctEmail loadSQL = new DBSQLLoadUserByAcctEmail();
        if(loadSQL != null)
        {
            try
            {
                // The handler is attached and given the user before DoQuery runs, and the result
                // is then judged from this same user object.
                DBUtilSQLQueryHandlerUser handler = new DBUtilSQLQueryHandlerUser();
                loadSQL.setQueryHandler(handler);
                handler.setLoadIOData(user);
                loadSQL.setErrorManager(errMan);
                loadSQL.setUser(user);
                Connection conn = DataIODBHandleUtil.getConnection(ioHandle);
                // A query that succeeds but leaves the user's I/O ID null returns false, and a
                // query that reports failure falls through to the false after the catch.
                if(loadSQL.DoQuery(conn))
                {
                    if(user.getIoID() != null)
                    {
                        return true;
                    }else
                    {
                        return false;
                    }
                }
            }catch(Exception e)
            {
                if(e != null)
                {
                    // Only the exception's message is kept; the exception itself is neither
                    // rethrown nor stored.
                    errMan.AddErrorMessage(e.getMessage());
                }else
                {
                    errMan.AddErrorMessage("Load User Failed.");
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the user built by the query, or null when the query fails or throws; exceptions are
     * logged at SEVERE rather than added to the error manager.
     */
    @Deprecated
    public RY_User doLoadUserByEmail(RY_Email email, DataIOHandleBase saveHandle)
    {
        RErrorManager errManager = DataIOHandleBase.getErrorManager(saveHandle);
        DBSQLLoadUserByEmail sql = new DBSQLLoadUserByEmail();
        if(sql != null)
        {
            try {
                sql.setEmail(email);
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sql.setErrorManager(errManager);
                if(sql.DoQuery(conn))
                {
                    return sql.getUser();
                }else
                {
                    return null;
                }

            } catch (Exception ex) {
                Logger.getLogger(DBPersonUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return null;
    }

    @Override
    public boolean doLoadUserByUserID(RY_UserIOData user, DataIOHandleBase saveHandle)
    {
        // Uses the same null-handle guard and step order as doLoadUserByAcctEmail, with a query
        // that looks the user up by ID instead of by account email.
        if(saveHandle == null)
        {
            return false;
        }
        RErrorManager errMan = saveHandle.getErrorManager();
        DBSQLUtilLoadUserByID loadSQL = new DBSQLUtilLoadUserByID();
        if(loadSQL != null)
        {
            try
            {
                DBUtilSQLQueryHandlerUser handler = new DBUtilSQLQueryHandlerUser();
                loadSQL.setQueryHandler(handler);
                handler.setLoadIOData(user);
                loadSQL.setErrorManager(errMan);
                loadSQL.setUser(user);
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                if(loadSQL.DoQuery(conn))
                {
                    if(user.getIoID() != null)
                    {
                        return true;
                    }else
                    {
                        return false;
                    }
                }
            }catch(Exception e)
            {
                if(e != null)
                {
                    errMan.AddErrorMessage(e.getMessage());
                }else
                {
                    errMan.AddErrorMessage("Load User Failed.");
                }
            }
            return false;
        }
        return false;
    }
}
