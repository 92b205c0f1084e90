package dormedor.common;

import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBTableID;

/**
 * Timer table definition: the four base columns only. Every backed-up table references it
 * through Timer_ID, so it is a plain ID table: not backed up, and with no keys of its own.
 */
public class RY_TimerTB extends RY_DBTableID{

    public static final String TB_NAME = "Timer";

    public static RY_TimerTB createInstance()
    {
        // The constructor is private, so every definition comes from here with its columns set up.
        RY_TimerTB myTB = new RY_TimerTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_TimerTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        // Uses the plain base record, since this table has only the base columns.
        return new RY_IODataBase();
    }
}
