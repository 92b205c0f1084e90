/*
 * Holds the settings of a named database sequence: bounds, start value, step, cache count and
 * cycle flag. The constructor sets only the name, and the other fields keep their defaults unless
 * a subclass assigns them.
 */
package dormedor.sequence;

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

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public long getStart() {
		return start;
	}

	public long getStep() {
		return step;
	}

	public int getCacheCount() {
		return cacheCount;
	}

	public boolean isCycle() {
		return cycle;
	}

	public String getName() {
		return name;
	}
}
