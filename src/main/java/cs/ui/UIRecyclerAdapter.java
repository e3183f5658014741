/*
 * Acts as a RecyclerView adapter and also as a List<Object> over an internal ArrayList. Each item
 * is shown as its toString in a one-line row, with even rows tinted. Each list change that it
 * applies redraws every row. When selectable, it tracks one selected item by identity: the first
 * row bound while nothing is selected becomes the selection, and a tap changes it. UIBinder builds
 * one for each bound collection field and copies it back into that collection on obtain.
 */
package cs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cs.uilibrary.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public class UIRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements List<Object> {
	private LayoutInflater _inflater;
	private boolean _selectable;
	/**
	 * Compared by identity; null means nothing is selected.
	 */
	private Object _selected;
	private int _oddColor;
	private int _selectedColor;
	private AdapterView.OnItemClickListener _l;
	private List<Object> _items = new ArrayList<Object>();
	
	/**
	 * init must not be null; its items are copied, so later changes to init do not appear here.
	 */
	public UIRecyclerAdapter(Context c, Collection<?> init) {
		this(c, init.toArray());
	}
	
	public UIRecyclerAdapter(Context c, Object[] values) {
		super();
		
		if (values != null) {
			for (int i=0; i<values.length; i++) {
				_items.add(values[i]);
			}
		}
		_inflater = LayoutInflater.from(c);
		// Colours are read once, when the adapter is built.
		_oddColor = c.getResources().getColor(R.color.odd_color);
		_selectedColor = c.getResources().getColor(R.color.selected_color);
	}

	public int getItemCount() {
		return _items.size();
	}

	/**
	 * Rows 0, 2, 4 get odd_color and odd rows get colour 0. While selectable with nothing
	 * selected, the item bound here becomes the selection and the listener gets a null parent,
	 * with the position passed as both position and id.
	 */
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Object obj = _items.get(position);
		((UIRecyclerHolder)holder).update(position, obj);
		holder.itemView.setBackgroundColor((position%2)==0? _oddColor : 0);
		
		if (_selectable) {
			if (_selected == null) {
				_selected = obj;
				if (_l != null)
					_l.onItemClick(null, holder.itemView, position, position);
			}
			if (_selected == obj) {
				holder.itemView.setBackgroundColor(_selectedColor);
			}
		}
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new UIRecyclerHolder(_inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
	}

	/**
	 * Remembers the item and position from its last update so a click can report them.
	 */
	private class UIRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		Object _item;
		int _position;
		
		public UIRecyclerHolder(View v) {
			super(v);
			v.setOnClickListener(this);
		}

		/**
		 * A tap on a different item only moves the selection and redraws. A tap on the selected
		 * item, or any tap when selection is off, goes to the listener.
		 */
		public void onClick(View v) {
			if (_selectable) {
				if (_selected != _item) {
					_selected = _item;
					notifyDataSetChanged();
					return;
				}
			}
			
			if (_l != null)
				_l.onItemClick(null, itemView, _position, _position);
		}
		
		public void update(int pos, Object data) {
			_position = pos;
			_item = data;
			if (_item != null) {
				((TextView)itemView).setText(_item.toString());
			} else {
				((TextView)itemView).setText(null);
			}
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		_l = l;
	}

	/**
	 * Redraws so the highlight and automatic selection show up or go away at once.
	 */
	public void setSelectable(boolean selectable) {
		_selectable = selectable;
		notifyDataSetChanged();
	}

	public Object getSelectedItem() {
		return _selected;
	}
	
	/**
	 * Drops a selection that is no longer in the list and redraws. If nothing is selected, the
	 * listener gets a null view with -1 as position and id, meaning no selection; a new automatic
	 * selection only happens when rows are bound again.
	 */
	public void refresh() {
		if (_selectable) {
			if (!_items.contains(_selected))
				_selected = null;
		}
		notifyDataSetChanged();
		if (_selectable) {
			if (_selected == null && _l != null) {
				_l.onItemClick(null, null, -1, -1);
			}
		}
	}
	
	public boolean add(Object object) {
		if (_items.add(object)) {
			notifyDataSetChanged();
			return true;
		}
		return false;
	}

	/**
	 * A location outside 0 to size() throws IndexOutOfBoundsException from the ArrayList before
	 * any redraw.
	 */
	public void add(int location, Object object) {
		_items.add(location, object);
		notifyDataSetChanged();
	}

	public boolean addAll(Collection<? extends Object> collection) {
		if (_items.addAll(collection)) {
			notifyDataSetChanged();
			return true;
		}
		return false;
	}

	public boolean addAll(int location, Collection<? extends Object> collection) {
		if (_items.addAll(location, collection)) {
			notifyDataSetChanged();
			return true;
		}
		return false;
	}

	public void clear() {
		_items.clear();
		notifyDataSetChanged();
	}

	public boolean contains(Object object) {
		return _items.contains(object);
	}

	public boolean containsAll(Collection<?> collection) {
		return _items.containsAll(collection);
	}

	public Object get(int location) {
		return _items.get(location);
	}

	public int indexOf(Object object) {
		return _items.indexOf(object);
	}

	public boolean isEmpty() {
		return _items.isEmpty();
	}

	public Iterator<Object> iterator() {
		return _items.iterator();
	}

	public int lastIndexOf(Object object) {
		return _items.lastIndexOf(object);
	}

	public ListIterator<Object> listIterator() {
		return _items.listIterator();
	}

	public ListIterator<Object> listIterator(int location) {
		return _items.listIterator(location);
	}

	public boolean remove(Object object) {
		if (_items.remove(object)) {
			notifyDataSetChanged();
			return true;
		}
		return false;
	}

	public Object remove(int location) {
		Object obj = _items.remove(location);
		notifyDataSetChanged();
		return obj;
	}

	public boolean removeAll(Collection<?> collection) {
		if (_items.removeAll(collection)) {
			notifyDataSetChanged();
			return true;
		}
		return false;
	}

	public boolean retainAll(Collection<?> collection) {
		return false;
	}

	public Object set(int location, Object object) {
		Object old = _items.set(location, object);
		notifyDataSetChanged();
		return old;
	}

	public int size() {
		return _items.size();
	}

	public List<Object> subList(int start, int end) {
		return null;
	}

	public Object[] toArray() {
		return _items.toArray();
	}

	public <T> T[] toArray(T[] contents) {
		return _items.toArray(contents);
	}

	public void forEach(Consumer<? super Object> consumer) {
	}

	public void sort(Comparator<? super Object> c) {
		Collections.sort(_items, c);
		notifyDataSetChanged();
	}

	public Stream<Object> stream() {
		return null;
	}

	public Stream<Object> parallelStream() {
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public <T> List<T> asList(Class<T> type) {
		List<T> typed = new ArrayList<T>();
		for (Object o : _items) {
			typed.add((T)o);
		}
		return typed;
	}

	/**
	 * Keeps the old position: replace(b, x) on [a, b, c] gives [a, x, c]. If oldValue is absent,
	 * newValue is added at the end.
	 */
	public void replace(Object oldValue, Object newValue) {
		int oldIndex = _items.indexOf(oldValue);
		_items.remove(oldValue);
		if (oldIndex != -1) {
			_items.add(oldIndex, newValue);
		} else {
			_items.add(newValue);
		}
		notifyDataSetChanged();
	}

	public boolean removeIf(Predicate<? super Object> filter) {
		return false;
	}

	public void replaceAll(UnaryOperator<Object> operator) {
	}

	public Spliterator<Object> spliterator() {
		return null;
	}
}
