/*
 * Base class for persisted objects, with an _id column marked as the ID and a USED column that
 * starts true. store and delete pass the object to ORMHelper and turn any exception into false;
 * onLoaded and onStored are empty hooks.
 */
package cs.orm;

public abstract class DBObject {
	
	public DBObject() {
	}
	
	/**
	 * Copies only _id; _used keeps its default of true.
	 */
	protected DBObject(DBObject o) {
		_id = o._id;
	}

    @DBField(name="USED")
    private boolean _used = true;
    
	@DBField(name="_id") @DBIDField
	private long _id;
	
	public long id() {
		return _id;
	}
	
	public void setUsed(boolean v) {
		_used = v;
	}
	
	public boolean isUsed() {
		return _used;
	}
	
	public boolean store() {
		try {
			return ORMHelper.save(this);
		} catch (Exception e) {
			return false;
		}
	}
	
	public boolean delete() {
		try {
			return ORMHelper.delete(this);
		} catch (Exception e) {
			return false;
		}
	}
	
	public void onLoaded() {
		
	}
	
	public void onStored() {
		
	}
}
