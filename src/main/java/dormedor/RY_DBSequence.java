package dormedor;

/**
 * Sequence settings. Only the name comes from the constructor. Defaults are step 1, cache 20 and
 * no cycling, with min, max and start at -1.
 */
public class RY_DBSequence {

    protected long min = -1;
    protected long max = -1;
    protected long start = -1;
    protected long step = 1;
    protected int cacheCount = 20;
    protected boolean cycle = false;
    protected String name = null;

    public RY_DBSequence(String name) {
        this.name = name;
    }

    /**
     * @return the min
     */
    public long getMin() {
        return min;
    }

    /**
     * @return the max
     */
    public long getMax() {
        return max;
    }

    /**
     * @return the start
     */
    public long getStart() {
        return start;
    }

    /**
     * @return the step
     */
    public long getStep() {
        return step;
    }

    /**
     * @return the cacheCount
     */
    public int getCacheCount() {
        return cacheCount;
    }

    /**
     * @return the cycle
     */
    public boolean isCycle() {
        return cycle;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
