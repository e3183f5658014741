/*
 * Tests IScanManager's stub and proxy by generating a service class at run time. Every method of
 * that class records its arguments in calls and returns the value put in answers, both keyed by
 * method name. setUp clears both maps and wires the generated stub to an interface through
 * RemoteBinder. Each test then sets an answer, calls through the interface, and checks both the
 * value that came back and the arguments the service received.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFRules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IScanManagerTest {

    /**
     * Keyed by name only, so overloaded methods share one entry and the latest call wins.
     */
    private static final Map<String, Object[]> calls = new HashMap<>();
    private static final Map<String, Object> answers = new HashMap<>();

    /** The body of every method of the scan service: keeps the arguments, gives the set answer. */
    public static Object call(String method, Object[] args) {
        calls.put(method, args);
        // A method with no answer set gets null, which a primitive return type cannot unbox, so
        // tests set an answer before calling any such method.
        return answers.get(method);
    }

    /**
     * An IScanManager.Stub whose 112 methods are generated (ASM, which Robolectric brings) to run
     * call(name, boxed arguments), so onTransact dispatches to a real implementation.
     */
    private static IScanManager.Stub newScanService() throws Exception {
        Type stub = Type.getType(IScanManager.Stub.class);
        Method init = Method.getMethod("void <init>()");
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        // The superclass is the stub, so the generated class inherits its onTransact.
        cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "com/quariza/sdk/ScanService", null, stub.getInternalName(), null);
        // The constructor only calls the stub's no-argument constructor.
        GeneratorAdapter g = new GeneratorAdapter(Opcodes.ACC_PUBLIC, init, null, null, cw);
        g.loadThis();
        g.invokeConstructor(stub, init);
        g.returnValue();
        g.endMethod();
        for (java.lang.reflect.Method m : IScanManager.class.getDeclaredMethods()) {
            Method method = Method.getMethod(m);
            g = new GeneratorAdapter(Opcodes.ACC_PUBLIC, method, null, null, cw);
            // Each body pushes the method's name and its arguments boxed into an Object array,
            // then invokes call.
            g.push(m.getName());
            g.loadArgArray();
            g.invokeStatic(Type.getType(IScanManagerTest.class), Method.getMethod("Object call(String, Object[])"));
            if (m.getReturnType() == void.class) {
                // For void methods the result is dropped, and the following unbox adds nothing for
                // void.
                g.pop();
            }
            // A primitive return is cast and unboxed, so an answer of 3 boxed as Integer comes out
            // as int 3; an object return is cast to its declared type.
            g.unbox(method.getReturnType());
            g.returnValue();
            g.endMethod();
        }
        byte[] code = cw.toByteArray();
        // The loader is parented on IScanManager's loader, and defineClass with a null name takes
        // the class name from the bytes.
        Class<?> service = new ClassLoader(IScanManager.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, code, 0, code.length);
            }
        }.define();
        return (IScanManager.Stub) service.getConstructor().newInstance();
    }

    private RemoteBinder binder;
    private IScanManager scan;

    @Before
    public void setUp() throws Exception {
        calls.clear();
        answers.clear();
        binder = new RemoteBinder(newScanService());
        scan = IScanManager.Stub.asInterface(binder);
    }

    @Test
    public void primitivesAndStringsCrossBothWays() throws Exception {
        assertSame(binder, scan.asBinder());
        answers.put("getScanMode", 3);
        assertEquals(3, scan.getScanMode());
        answers.put("getContinueScanInterval", 1234567890123L);
        // This value is larger than an int can hold, so it checks that the full long crosses.
        assertEquals(1234567890123L, scan.getContinueScanInterval());
        answers.put("keyScan", 1);
        assertEquals(1, scan.keyScan(true));
        // Booleans arrive at the service boxed, as the generated body passes them.
        assertArrayEquals(new Object[]{true}, calls.get("keyScan"));
        scan.setScanEnable(false);
        assertArrayEquals(new Object[]{false}, calls.get("setScanEnable"));
        answers.put("getScanEnable", true);
        assertTrue(scan.getScanEnable());

        scan.setMeWedgeParam(2, "Default", "prefix", "[");
        assertArrayEquals(new Object[]{2, "Default", "prefix", "["}, calls.get("setMeWedgeParam"));
        answers.put("getMeWedgeParam", "[");
        assertEquals("[", scan.getMeWedgeParam(2, "Default", "prefix"));
        scan.setScanSuffix(null);
        assertArrayEquals(new Object[]{null}, calls.get("setScanSuffix"));
        // No answer is set, so the getter gets null back.
        assertNull(scan.getScanPrefix());
    }

    @Test
    public void listsAndMapsCrossBothWays() throws Exception {
        List<String> symbologies = Arrays.asList("QR", "EAN13");
        answers.put("getSupportedSymbology", symbologies);
        assertEquals(symbologies, scan.getSupportedSymbology());
        assertNull(scan.getProfileNameList());

        answers.put("exportPofile", 2);
        assertEquals(2, scan.exportPofile("/sdcard/profiles.xml", Arrays.asList("Default", "Orders")));
        assertArrayEquals(new Object[]{"/sdcard/profiles.xml", Arrays.asList("Default", "Orders")},
                calls.get("exportPofile"));

        Map<String, String> replace = new HashMap<>();
        replace.put("\r", "\n");
        answers.put("getReplaceContent", replace);
        assertEquals(replace, scan.getReplaceContent());
    }

    @Test
    public void adfBeansCrossAsCopiesOrNull() throws Exception {
        ADFCriteriaSymbology symbology = new ADFCriteriaSymbology();
        symbology.setRuleID(7);
        answers.put("updateCriteriaSymbology", 1);
        assertEquals(1, scan.updateCriteriaSymbology(5, symbology));
        ADFCriteriaSymbology received = (ADFCriteriaSymbology) calls.get("updateCriteriaSymbology")[1];
        // The bean reaches the service as a different object with the same rule id, so it was
        // rebuilt on the way rather than passed along.
        assertNotSame(symbology, received);
        assertEquals(7, received.getRuleID());
        answers.put("queryCriteriaSymbology", received);
        assertEquals(7, scan.queryCriteriaSymbology("_qr_code").getRuleID());

        answers.put("getAllRules", Arrays.asList(new ADFRules(), new ADFRules()));
        assertEquals(2, scan.getAllRules(5).size());
        answers.put("deletRule", true);
        assertTrue(scan.deletRule(5, null));
        // A null rule argument reaches the service as null alongside the id.
        assertArrayEquals(new Object[]{5, null}, calls.get("deletRule"));
        assertNull(scan.queryCriteria(5));
    }
}
