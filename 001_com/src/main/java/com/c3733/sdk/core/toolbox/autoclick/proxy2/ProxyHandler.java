/*
 * Drives a hidden target object through reflection, behind a generated interface proxy.
 * ProxyUtils.createProxy builds a handler from the target, its class, a class loader and the
 * interface, and each call on the proxy then lands in invoke. invoke reads the method's
 * ProxyBinding annotation to choose a constructor call, a field read or a method call. It finds
 * that member by name on the target class, on its superclasses or on a named owner class.
 * resolveResult post-processes every value, and errors are logged and give null.
 */
package com.c3733.sdk.core.toolbox.autoclick.proxy2;

import android.util.Log;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.marker.ProxyMarker;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.annotation.ProxyBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ProxyHandler implements InvocationHandler {
    /**
     * The object the proxy was created with; it may be null when the class came from a ProxyTarget
     * annotation, and then instance members have no receiver until a constructor binding sets
     * current.
     */
    private Object target;
    private Class targetClass;
    /**
     * Receiver of every reflective call. It starts as target and is replaced by a constructor
     * binding or by any result typed as the proxied interface, so later calls act on the new
     * object.
     */
    private Object current;
    private ClassLoader loader;
    /**
     * Compared with each method's return type in resolveResult to decide when a result becomes the
     * new current object.
     */
    private Class interfaceClass;

    ProxyHandler(Object target, Class targetClass, ClassLoader loader, Class interfaceClass) {
        this.target = target;
        this.targetClass = targetClass;
        this.loader = loader;
        this.interfaceClass = interfaceClass;
        current = this.target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] params) {
        Object o = null;
        Log.e("ProxyUtils======", "proxy " + method);
        try {
            // toString, getObjectA and getClassA without arguments describe the proxy itself.
            if (method.getName().equals("toString") && params == null) {
                o = targetClass.toString();
            } else if (method.getName().equals("getObjectA") && params == null) {
                o = current;
            } else if (method.getName().equals("getClassA") && params == null) {
                o = targetClass;
            } else {
                ProxyBinding annotation = method.getAnnotation(ProxyBinding.class);
                // isStatic here means "search superclasses". It comes from searchHierarchy and is
                // cleared just below when an explicit owner class is named.
                boolean isStatic = false;
                if (annotation != null) {
                    isStatic = annotation.searchHierarchy();
                    // Builds a new instance with the public constructor whose types match the
                    // method's resolved parameters, makes it current and returns the proxy so
                    // calls can chain. Any failure returns null and leaves current unchanged.
                    if (annotation.constructor()) {
                        Log.e("pine2====", "class=" + targetClass);
                        Log.e("pine2====", "" + targetClass.getConstructors().length);
                        Constructor[] constructors = targetClass.getConstructors();
                        for (Constructor constructor : constructors) {
                            Log.e("pine2====", "" + constructor);
                        }
                        try {
                            Class[] parameterTypes = ProxyUtils.resolveParameterTypes(loader, method);
                            Constructor constructor = targetClass.getConstructor(parameterTypes);
                            if (constructor != null) {
                                constructor.setAccessible(true);
                                current = constructor.newInstance(params);
                                return proxy;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                    if (!annotation.ownerClass().equals("")) {
                        isStatic = false;
                    }
                    if (annotation.field()) {
                        // Walks from the target class up through its superclasses with
                        // getDeclaredField, so private fields of ancestors are found. Example:
                        // with target C extending B and the field declared in B, C throws and is
                        // ignored, B matches, and the next pass breaks.
                        if (isStatic) {
                            Class<?> classA = this.targetClass;
                            Field field = null;
                            do {
                                if (field == null && classA != null) {
                                    try {
                                        field = classA.getDeclaredField(method.getName());
                                    } catch (Exception ignored) {
                                    } finally {
                                        classA = classA.getSuperclass();
                                    }
                                } else {
                                    break;
                                }
                            } while (true);

                            if (field != null) {
                                field.setAccessible(true);
                                return resolveResult(method, proxy, field.get(current));
                            }
                            Log.e("pine2====", "no get " + method);
                            Log.e("pine2====", "objectA=" + current);
                            // When no class in the chain declares the field, the receiver's own
                            // declared field names are logged to help find the right name.
                            ProxyUtils.logFields(current.getClass());
                            return null;
                        }
                        Field field;
                        // Without a hierarchy search, declared false reads a public field
                        // (inherited ones included) through getField. Otherwise it reads a
                        // declared field of the target class, or of ownerClass loaded through
                        // loader, from current.
                        if (!annotation.declared()) {
                            o = resolveResult(method, proxy, targetClass.getField(method.getName()).get(current));
                        } else if (annotation.ownerClass().equals("")) {
                            field = targetClass.getDeclaredField(method.getName());
                            field.setAccessible(true);
                            o = resolveResult(method, proxy, field.get(current));
                        } else {
                            field = loader.loadClass(annotation.ownerClass()).getDeclaredField(method.getName());
                            field.setAccessible(true);
                            o = resolveResult(method, proxy, field.get(current));
                        }
                        return o;
                    }
                    boolean isCompatible;
                    // With matchByName, the first declared method of a class with the same name is
                    // taken whatever its parameters; otherwise the resolved parameter types must
                    // match exactly. A class with no match throws, the throw is ignored, and the
                    // search moves to its superclass.
                    isCompatible = annotation.matchByName();
                    if (isStatic) {
                        Method methodA = null;
                        Class<?> classA = this.targetClass;
                        do {
                            if (methodA == null && classA != null) {
                                try {
                                    if (isCompatible) {
                                        Method[] methods = classA.getDeclaredMethods();
                                        for (int i = 0; i < methods.length; i++) {
                                            if (methods[i].getName().equals(method.getName())) {
                                                methodA = methods[i];
                                                Log.e("pine2====", "methodA " + methodA.getName());
                                                break;
                                            }
                                        }
                                    } else {
                                        Class[] parameterTypes = ProxyUtils.resolveParameterTypes(loader, method);
                                        methodA = classA.getDeclaredMethod(method.getName(), parameterTypes);
                                    }
                                } catch (Exception ignored) {
                                } finally {
                                    classA = classA.getSuperclass();
                                }
                            } else {
                                break;
                            }
                        } while (true);

                        if (methodA != null) {
                            methodA.setAccessible(true);
                            return resolveResult(method, proxy, methodA.invoke(current, params));
                        }
                        return null;
                    }
                    // declared false means a public method found with getMethod on the target
                    // class, or, when ownerClass is set, a declared method of that class made
                    // accessible.
                    if (!annotation.declared()) {
                        Method methodA;
                        Class[] parameterTypes = ProxyUtils.resolveParameterTypes(loader, method);
                        if (annotation.ownerClass().equals("")) {
                            methodA = targetClass.getMethod(method.getName(), parameterTypes);
                            o = resolveResult(method, proxy, methodA.invoke(current, params));
                        } else {
                            methodA = loader.loadClass(annotation.ownerClass()).getDeclaredMethod(method.getName(), parameterTypes);
                            methodA.setAccessible(true);
                            o = resolveResult(method, proxy, methodA.invoke(current, params));
                        }
                        return o;
                    }
                }

                // Default: look up the declared method with matching parameter types up the class hierarchy.
                Class[] parameterTypes = ProxyUtils.resolveParameterTypes(loader, method);
                // Reached with no annotation, or with declared set and no constructor, field or
                // hierarchy binding. Walks up the superclasses until one declares an exactly
                // matching method; if none does, o stays null.
                Class<?> aClass = targetClass;
                Method methodA = null;
                while (methodA == null && aClass != null) {
                    try {
                        methodA = aClass.getDeclaredMethod(method.getName(), parameterTypes);
                    } catch (Exception ignore) {
                    } finally {
                        aClass = aClass.getSuperclass();
                    }

                }

                if (methodA != null) {
                    methodA.setAccessible(true);
                    // NoClassDefFoundError is an Error, so the outer Exception handler would not
                    // catch it; it is logged here with the method, the receiver and the arguments.
                    try {
                        Object ret = methodA.invoke(current, params);
                        o = resolveResult(method, proxy, ret);
                    } catch (NoClassDefFoundError ex) {
                        ex.printStackTrace();
                        Log.e("error==", "methodA=" + methodA);
                        Log.e("error==", "objectA=" + current);
                        for (int i = 0; i < params.length; i++) {
                            Log.e("error==", "objects=" + params[i]);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Reflective calls wrap the target's own exception in InvocationTargetException, so
            // the cause is printed when there is one. The method then returns whatever o held.
            Throwable cause = e.getCause();
            if (cause != null) {
                Log.e("error==", "getCause.error");
                cause.printStackTrace();
            } else {
                e.printStackTrace();
            }
        }
        return o;
    }

    // A result of the proxied interface type replaces the current object and the proxy is returned for chaining;
    // a ProxyMarker return type gets wrapped in a new proxy; anything else is returned as is.
    private Object resolveResult(Method methodA, Object res, Object invoke) {
        // Identity check, so only the exact interface type counts, not a subtype. In that case the
        // result becomes current and res, the proxy itself, is returned for chaining.
        if (methodA.getReturnType() == interfaceClass) {
            current = invoke;
        } else {
            try {
                // asSubclass throws ClassCastException for types that don't extend ProxyMarker,
                // and the empty catch sends those to the plain-value path below.
                Class<?> subclass = methodA.getReturnType().asSubclass(ProxyMarker.class);
                if (subclass != null) {
                    return ProxyUtils.createProxy(methodA.getReturnType(), invoke);
                }
            } catch (Exception ignored) {
            }
            res = invoke;
        }
        return res;
    }
}
