/*
 * Reads and writes object fields through reflection. The default NONE stores enums as their
 * ordinal and HasID or DBTable types as their id(), and on read-back converts Numbers to the
 * field's primitive type or to an enum constant.
 */
package cs.orm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface FieldHelper {
	public static final FieldHelper NONE = new FieldHelper() {
		@Override
		public Object getFieldValue(Object obj, Field f) throws Exception {
			Object value = f.get(obj);
			if(value == null)
				return null;
			if(f.getType().isEnum()) {
				try {
					return value.getClass().getMethod("ordinal").invoke(value);
				} catch (Exception e) {
				}
			} else if(f.getType().isAnnotationPresent(HasID.class) ||
					  f.getType().isAnnotationPresent(DBTable.class)) {
				try {
					Method m = findMethod(f.getType(), "id");
					value = m.invoke(value);
				} catch (Exception e) {
				}
			}
			return value;
		}
		// Looks for a declared method with this name in the class and then in each superclass up
		// to Object, making it accessible; if none is found it returns null, the invoke above
		// throws, and the value stays the object itself.
		private Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
			while(clazz != Object.class) {
				try {
					Method m = clazz.getDeclaredMethod(name, parameterTypes);
					m.setAccessible(true);
					return m;
				} catch (Exception ignored) {
				}
				clazz = clazz.getSuperclass();
			}
			return null;
		}

		@Override
		public void setFieldValue(Object obj, Field f, Object value) throws Exception {
			// Numbers are converted to the field's primitive type; any non-Number value is set
			// unchanged.
			if (value instanceof Number) {
				Number n = (Number) value;
				if (f.getType() == boolean.class) {
					// Positive values map to true, and 0 and negative values to false.
					f.set(obj, n.intValue() > 0);
					return;
				} else if (f.getType() == byte.class) {
					f.set(obj, n.byteValue());
					return;
				} else if (f.getType() == short.class) {
					f.set(obj, n.shortValue());
					return;
				} else if (f.getType() == int.class) {
					f.set(obj, n.intValue());
					return;
				} else if (f.getType() == long.class) {
					f.set(obj, n.longValue());
					return;
				} else if (f.getType() == float.class) {
					f.set(obj, n.floatValue());
					return;
				} else if (f.getType() == double.class) {
					f.set(obj, n.doubleValue());
					return;
				} else if (f.getType().isEnum()) {
					try {
						Method m = f.getType().getDeclaredMethod("values");
						Object[] values = (Object[]) m.invoke(null);
						// Treats the number as an ordinal; one outside the enum's range, such as 5
						// for a three-constant enum, leaves the field unchanged.
						if (n.intValue() >= 0 && n.intValue() < values.length) {
							f.set(obj, values[n.intValue()]);
						}
					} catch (Exception e) {
					}
					return;
				}
				// A Number for any other field type, boxed types included, is not set.
				return;
			}
			f.set(obj, value);
		}
		
	};
	Object getFieldValue(Object obj, Field f) throws Exception;
	void setFieldValue(Object obj, Field f, Object value) throws Exception;
}
