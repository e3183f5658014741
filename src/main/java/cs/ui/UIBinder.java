/*
 * Builds and fills Android form views from fields marked with BindTo on a data object, walking its
 * class and superclasses by reflection. buildUI makes a label and a control for each marked field,
 * ordered by UIOrder, gives each control the first id in ui(), adds them to the container, and
 * then calls bind. bind copies field values into the views found by id. obtain validates those
 * views and writes their contents back into the fields. Validator, helper and getter instances
 * live in static maps keyed by class and are reused across all calls.
 */
package cs.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import cs.ui.annotations.BindTo;
import cs.ui.annotations.UIFieldHelper;
import cs.ui.annotations.UIValueGetter;
import cs.ui.annotations.Validator;
import cs.ui.widgets.DialogSpinner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UIBinder {
	/**
	 * Validator.class maps to Validator.DEFAULT here, so a field whose validate() names Validator
	 * itself gets DEFAULT without reflection.
	 */
	private static Map<Class<? extends Validator>, Validator> VALIDATORS = new HashMap<Class<? extends Validator>, Validator>();
	static {
		VALIDATORS.put(Validator.class, Validator.DEFAULT);
	}
	/**
	 * Filled on first use in obtainObjectField, then reused for every later field that names the
	 * same helper class.
	 */
	private static Map<Class<? extends UIFieldHelper>, UIFieldHelper> HELPERS = new HashMap<Class<? extends UIFieldHelper>, UIFieldHelper>();
	/**
	 * Filled through newInstance on first use in bindObjectField.
	 */
	private static Map<Class<? extends UIValueGetter>, UIValueGetter> GETTERS = new HashMap<Class<? extends UIValueGetter>, UIValueGetter>();

	private UIBinder() {
	}

	/**
	 * True for the six numeric primitives and any Number subclass; char and boolean are not
	 * numbers here.
	 */
	private static boolean isNumber(Class<?> type) {
		return int.class == type || byte.class == type || long.class == type || float.class == type || double.class == type || short.class == type || Number.class.isAssignableFrom(type);
	}
	/**
	 * Decides whether the numeric EditText also accepts a decimal point.
	 */
	private static boolean isDecimal(Class<?> type) {
		return float.class == type || double.class == type || Float.class.isAssignableFrom(type) || Double.class.isAssignableFrom(type);
	}
	
	public static void buildUI(Object data, ViewGroup container) {
		if (data == null || container == null) return;
		// Keeps fields in ascending UIOrder, compared by subtraction: UIOrder 2 against 5 gives
		// -3, so the field with order 2 comes first.
		SortedList<Field> fields = new SortedList<Field>(Field.class, new SortedList.Callback<Field>() {
			public void onMoved(int fromPosition, int toPosition) {}
			public void onInserted(int position, int count) {}
			public void onChanged(int position, int count) {}
			public int compare(Field o1, Field o2) {
				return o1.getAnnotation(BindTo.class).UIOrder() - o2.getAnnotation(BindTo.class).UIOrder();
			}
			public void onRemoved(int position, int count) {}
			public boolean areItemsTheSame(Field item1, Field item2) {return item1 == item2;}
			public boolean areContentsTheSame(Field oldItem, Field newItem) {
				return oldItem.getAnnotation(BindTo.class).UIOrder() == newItem.getAnnotation(BindTo.class).UIOrder();
			}
		});
		Class<?> clazz = data.getClass();
		Context context = container.getContext();
		
		// Stops before Object, so fields declared in superclasses are added as well.
		while (clazz != Object.class) {
			for (Field f : clazz.getDeclaredFields()) {
				if (f.isAnnotationPresent(BindTo.class)) {
					fields.add(f);
				}
			}
			clazz = clazz.getSuperclass();
		}
		
		// Each field gets its own try, so a field that throws, for example one with an empty ui()
		// array, is skipped and the rest are still built.
		for (int index=0; index<fields.size(); index++) {
			try {
				Field f = fields.get(index);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				f.setAccessible(true);
				BindTo annotation = f.getAnnotation(BindTo.class);
				Class<?> type = f.getType();
				TextView label = new TextView(context);
				View control = null;
				label.setText(annotation.title().isEmpty()? f.getName() : annotation.title());
				
				if (CharSequence.class.isAssignableFrom(type)) {
					control = new EditText(context);
					((EditText)control).setInputType(InputType.TYPE_CLASS_TEXT);
				} else if (isNumber(type)) {
					// The choice string is split on ';': "Low;Mid;High" gives three entries, and
					// the field later stores the selected position, 0 to 2.
					if (!annotation.choice().isEmpty()) {
						control = new DialogSpinner(context);
						((DialogSpinner)control).setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, annotation.choice().split(";")));
					} else {
						control = new EditText(context);
						((EditText)control).setGravity(Gravity.END);
						((EditText)control).setInputType(InputType.TYPE_CLASS_NUMBER);
						((EditText)control).setSelectAllOnFocus(true);
						
						// float and double fields replace the plain number input type with one
						// that also allows a decimal point.
						if (isDecimal(type)) {
							((EditText)control).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
						}
					}
				} else if (type == boolean.class || type == Boolean.class) {
					// The Switch shows the title itself, so the separate label is dropped.
					control = new Switch(context);
					((Switch)control).setText(annotation.title().isEmpty()? f.getName() : annotation.title());
					label = null;
				}
				
				// Fields of any other type get neither a label nor a control.
				if (control != null) {
					if (label != null) {
						container.addView(label, params);
					}
					// Only the first id is used, and obtain finds the view by that same id, so ids
					// must be unique within the container.
					control.setId(annotation.ui()[0]);
					params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Layout margins are in pixels, so this gap is 4 pixels.
					params.bottomMargin = 4;
					container.addView(control, params);
				}
			} catch (Exception e) {
			}
		}
		
		bind(data, container);
	}

	/**
	 * Every id in ui() receives the value, so one field can feed several views; id 0 stands for
	 * the container itself. A failing view is logged and skipped, and a UIView container is told
	 * about the data once all fields are done.
	 */
	public static void bind(Object data, View container) {
		if (data == null || container == null) return;
		
		for (Class<?> clazz = data.getClass(); Object.class != clazz; clazz = clazz.getSuperclass()) {
			for (Field f : clazz.getDeclaredFields()) {
				if (f.isAnnotationPresent(BindTo.class)) {
					BindTo bind = f.getAnnotation(BindTo.class);

					for (int id : bind.ui()) {
						View view = null;
						if (id == 0) {
							view = container;
						} else {
							view = container.findViewById(id);
						}
						if (view != null) {
							try {
								bindObjectField(data, f, view);
							} catch (Exception e) {
								Log.e("UI", "Bind error", e);
							}
						}
					}
				}
			}
		}
		
		if (container instanceof UIView) {
			((UIView) container).onBined(data);
		}
	}

	public static boolean obtain(View container, Object data) {
		return obtain(container, data, true);
	}

	/**
	 * Works in two passes. The first validates each view and stops at the first that fails,
	 * focusing it and returning false before any field is written. An exception in a check is only
	 * logged and counts as a pass. The second pass writes every view back into its field. The
	 * result is true unless a check fails or onObtain throws.
	 */
	public static boolean obtain(View container, Object data, boolean withCheck) {
		if (data == null || container == null) return false;
		
		Class<?> clazz = data.getClass();
		List<Pair<Field, View>> boundViews = new ArrayList<Pair<Field, View>>();

		while (clazz != Object.class) {
			for (Field f : clazz.getDeclaredFields()) {
				if (f.isAnnotationPresent(BindTo.class)) {
					// Unlike bind, only the first id in ui() is read back.
					View view = container.findViewById(f.getAnnotation(BindTo.class).ui()[0]);
					if (view != null) {
						boundViews.add(new Pair<Field, View>(f, view));
					}
				}
			}
			clazz = clazz.getSuperclass();
		}
		
		if (withCheck) {
			for (Pair<Field, View> p : boundViews) {
				try {
					if (!checkObjectField(data, p.first, p.second)) {
						p.second.requestFocus();
						return false;
					}
				} catch (Exception e) {
					Log.e("UI", "Check error for "+p.first.getName()+" in "+data.getClass().getName(), e);
				}
			}
		}
		
		for (Pair<Field, View> p : boundViews) {
			try {
				obtainObjectField(data, p.first, p.second);
			} catch (Exception e) {
				Log.e("UI", "Set error for "+p.first.getName()+" in "+data.getClass().getName(), e);
			}
		}
		
		if (container instanceof UIView) {
			try {
				((UIView)container).onObtain(data);
			} catch (Exception e) {
				// By this point every field has already been written, so false here does not mean
				// the data is unchanged.
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Reads the view's content as an object, converts it to the field's type and stores it. The
	 * finally block runs the onSet helper after every outcome, including early returns and
	 * exceptions.
	 */
	private static void obtainObjectField(Object data, Field f, View view) throws Exception {
		f.setAccessible(true);
		BindTo bind = f.getAnnotation(BindTo.class);
		Object value = null;

		try {
			// DialogSpinner is tested first, so it wins over the later branches if it is also one
			// of those view types.
			if (view instanceof DialogSpinner) {
				value = ((DialogSpinner)view).getSelectedItem();
				
				if (value != null) {
					// A number field stores the position of the selected entry, and a text field
					// stores the entry's text.
					if (isNumber(f.getType())) {
						value = ((DialogSpinner)view).getSelectedItemPosition();
					} else if (CharSequence.class.isAssignableFrom(f.getType())) {
						value = value.toString();
					}
				}
			} else if (view instanceof CompoundButton) {
				// The checked state becomes "true" or "false" and is parsed back below with
				// Boolean.parseBoolean.
				value = String.valueOf(((CompoundButton)view).isChecked());
			} else if (view instanceof TextView) {
				value = ((TextView)view).getText().toString();
			} else if (view instanceof RecyclerView) {
				// The field's existing collection is emptied and refilled from the adapter. A null
				// field is left as it is. The method returns before type conversion, but the
				// helper in finally still runs.
				Collection list = (Collection)f.get(data);
				if (list == null) return;
				
				RecyclerView r = (RecyclerView)view;
				list.clear();
				if (r.getAdapter() != null) {
					// The adapter must be a UIRecyclerAdapter; any other type throws
					// ClassCastException after the list has been cleared, and obtain only logs it.
					list.addAll((UIRecyclerAdapter)r.getAdapter());
				}
				return;
			} else if (view instanceof ImageView) {
				Drawable d = ((ImageView)view).getDrawable();
				if (d instanceof BitmapDrawable) {
					// The image is stored as PNG bytes; PNG is lossless, so the quality value of
					// 100 has no effect.
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					((BitmapDrawable)d).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, bos);
					value = bos.toByteArray();
				}
			}
			
			// When there is no value, for example an ImageView without a bitmap, primitives get
			// zero or false and every other type gets null.
			if (value == null) {
				if (f.getType() == boolean.class) {
					f.set(data, false);
				} else if (f.getType() == byte.class) {
					f.set(data, (byte)0);
				} else if (f.getType() == short.class) {
					f.set(data, (short)0);
				} else if (f.getType() == int.class) {
					f.set(data, 0);
				} else if (f.getType() == long.class) {
					f.set(data, 0L);
				} else if (f.getType() == float.class) {
					f.set(data, 0f);
				} else if (f.getType() == double.class) {
					f.set(data, 0d);
				} else {
					f.set(data, null);
				}
				return;
			}

			// Text is parsed into the field's type. An empty EditText on an int field gives "",
			// which makes parseInt throw; the field keeps its old value and obtain logs the error.
			if (f.getType() == boolean.class || f.getType() == Boolean.class) {
				f.set(data, Boolean.parseBoolean(value.toString()));
			} else if (f.getType() == byte.class || f.getType() == Byte.class) {
				f.set(data, Byte.parseByte(value.toString()));
			} else if (f.getType() == short.class || f.getType() == Short.class) {
				f.set(data, Short.parseShort(value.toString()));
			} else if (f.getType() == int.class || f.getType() == Integer.class) {
				f.set(data, Integer.parseInt(value.toString()));
			} else if (f.getType() == long.class || f.getType() == Long.class) {
				f.set(data, Long.parseLong(value.toString()));
			} else if (f.getType() == float.class || f.getType() == Float.class) {
				// A comma is accepted as the decimal separator: "3,5" becomes "3.5" and then 3.5f.
				f.set(data, Float.parseFloat(value.toString().replace(",", ".")));
			} else if (f.getType() == double.class || f.getType() == Double.class) {
				f.set(data, Double.parseDouble(value.toString().replace(",", ".")));
			} else if (CharSequence.class.isAssignableFrom(f.getType())) {
				// CharSequence, enum and all other types take the value exactly as read, such as
				// the spinner's selected item or the PNG bytes.
				f.set(data, value);
			} else if (f.getType().isEnum()) {
				f.set(data, value);
			} else {
				f.set(data, value);
			}
			
			return;
		} finally {
			// UIFieldHelper.class itself means no helper. Otherwise a static INSTANCE field is
			// tried first, then the no-argument constructor, and the result is cached.
			if (bind.onSet() != UIFieldHelper.class) {
				UIFieldHelper helper = HELPERS.get(bind.onSet());
				
				if (helper == null) {
					try {
						helper = (UIFieldHelper)bind.onSet().getDeclaredField("INSTANCE").get(null);
					} catch (Exception e) {
						helper = bind.onSet().newInstance();
					}
					HELPERS.put(bind.onSet(), helper);
				}
				if (helper != null) {
					helper.onSet(data, f);
				}
			}
		}
	}

	/**
	 * Finds the validator the same way as the helper lookup (INSTANCE field, then constructor,
	 * then cache), turns the view's content into a string and lets the validator decide.
	 */
	private static boolean checkObjectField(Object data, Field f, View view) throws Exception {
		f.setAccessible(true);
		BindTo bind = f.getAnnotation(BindTo.class);
		Validator validator = VALIDATORS.get(bind.validate());
		String value = null;

		if (validator == null) {
			try {
				validator = (Validator)bind.validate().getDeclaredField("INSTANCE").get(null);
			} catch (Exception e) {
				validator = bind.validate().newInstance();
			}
			VALIDATORS.put(bind.validate(), validator);
		}
		
		if (view instanceof CompoundButton) {
			value = String.valueOf(((CompoundButton)view).isChecked());
		} else if (view instanceof TextView) {
			value = ((TextView)view).getText().toString();
		} else if (view instanceof RecyclerView) {
			RecyclerView r = (RecyclerView)view;
			if (bind.required()) {
				// A required list passes only if it has an adapter with at least one item; the
				// validator is not asked about lists.
				return r.getAdapter() != null && r.getAdapter().getItemCount() > 0;
			}
			return true;
		} else if (view instanceof DialogSpinner) {
			DialogSpinner s = (DialogSpinner)view;
			if (s.getSelectedItem() != null) {
				value = s.getSelectedItem().toString();
			}
		}
		
		// value stays null for view types with no branch above, such as ImageView.
		return validator.isCorrect(value, f, view.getContext(), data);
	}

	/**
	 * Reads the field, lets an optional getter transform it, then shows it in the way the view
	 * type needs.
	 */
	private static void bindObjectField(Object data, Field f, View view) throws Exception {
		f.setAccessible(true);
		BindTo bind = f.getAnnotation(BindTo.class);
		Object value = f.get(data);
		
		// The getter's result replaces the value for display only; the field itself is not
		// changed.
		if (bind.getValue() != UIValueGetter.class) {
			UIValueGetter g = GETTERS.get(bind.getValue());
			if (g == null) {
				g = bind.getValue().newInstance();
				GETTERS.put(bind.getValue(), g);
			}
			value = g.getValueOf(data, value);
		}
		
		if (view instanceof RecyclerView) {
			if (Collection.class.isAssignableFrom(f.getType()))
				((RecyclerView)view).setAdapter(new UIRecyclerAdapter(view.getContext(), (Collection)value));
		} else if (view instanceof DialogSpinner) {
			DialogSpinner s = (DialogSpinner)view;
			
			if (value == null) {
				// A position of -1 clears the selection.
				s.setSelection(-1);
			} else {
				if (value instanceof Number) {
					// Numbers are read as positions, and enums use their ordinal, which matches
					// how obtainObjectField stores a number.
					s.setSelection(((Number)value).intValue());
				} else if (f.getType().isEnum()) {
					s.setSelection(((Enum)value).ordinal());
				} else {
					// Values that are neither numbers nor enums are matched against the spinner's
					// entries.
					s.setSelectedItem(value);
				}
			}
		} else if (view instanceof CompoundButton) {
			if (value == null) {
				((CompoundButton)view).setChecked(false);
				return;
			}
			
			// A number above zero checks the button, and text matches "true" in any case. Values
			// of any other type leave the button as it is.
			if (value instanceof Boolean) {
				((CompoundButton)view).setChecked((Boolean)value);
			} else if (value instanceof Number) {
				((CompoundButton)view).setChecked(((Number) value).intValue() > 0);
			} else if (value instanceof CharSequence) {
				((CompoundButton)view).setChecked("true".equalsIgnoreCase(value.toString()));
			}
		} else if (view instanceof TextView) {
			if (value != null) {
				String outString = value.toString();
				
				// The format prefix picks the formatter. "DECIMAL:#0.00" with 3.14159 gives
				// "3.14". "DF:dd.MM.yyyy" takes epoch millis, a Date or a Calendar. Anything else
				// goes to String.format, for example "%d pcs" with 5 gives "5 pcs".
				if (!bind.format().isEmpty()) {
					String format = bind.format();
					
					if (format.startsWith("DECIMAL:")) {
						outString = new DecimalFormat(format.replace("DECIMAL:", "")).format(value);
					} else if (format.startsWith("DF:")) {
						SimpleDateFormat df = new SimpleDateFormat(format.replace("DF:", ""), Locale.getDefault());
						if (value instanceof Number) {
							outString = df.format(((Number)value).longValue());
						} else if (value instanceof Date) {
							outString = df.format(((Date)value));
						} else if (value instanceof Calendar) {
							outString = df.format(((Calendar)value).getTime());
						}
					} else {
						outString = String.format(format, value);
					}
				}
				
				// Text equal to ignore() is cleared, as is a null value; for example, an ignore of
				// "0" hides zeros.
				if (!outString.equals(bind.ignore())) {
					((TextView)view).setText(outString);
					return;
				}
			} 
			((TextView)view).setText(null);
		} else if (view instanceof ImageView) {
			ImageView image = (ImageView)view;
			
			if (value == null) {
				image.setImageBitmap(null);
			} else if (value instanceof byte[]) {
				byte[] bytes = (byte[])value;
				// decodeByteArray returns null for bytes it cannot decode, which clears the image;
				// values that are not byte arrays leave the image as it is.
				image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
			}
		}
	}
}
