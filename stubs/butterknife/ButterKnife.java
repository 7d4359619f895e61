// Stand-in for butterknife.ButterKnife (ButterKnife's runtime, an AAR-only library). bind finds the
// generated binding class of the target's class, <Target>_ViewBinding, walking up the superclasses
// until a framework class, and constructs it with (target, source view); the result is the Unbinder
// (Unbinder.EMPTY when no class has one). A class bound the ButterKnife 7 way, with a
// <Target>$$ViewBinder (ViewBinder, Finder), is bound through that.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private ButterKnife() {
    }

    static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();
    static final Map<Class<?>, ViewBinder<Object>> VIEW_BINDERS = new LinkedHashMap<>();
    private static final Object NONE = new Object();

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        Constructor<? extends Unbinder> constructor = findBindingConstructorForClass(targetClass);
        if (constructor == null) {
            final ViewBinder<Object> binder = findViewBinderForClass(targetClass);
            if (binder == null) return Unbinder.EMPTY;
            final Object bound = target;
            // An old-style binder always gets Finder.VIEW with a view as source, the decor view
            // for an activity or dialog; ButterKnife 7 itself passed Finder.ACTIVITY or
            // Finder.DIALOG with the activity or dialog.
            binder.bind(Finder.VIEW, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    binder.unbind(bound);
                }
            };
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    private static boolean isFramework(String name) {
        return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.");
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends Unbinder> findBindingConstructorForClass(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) return BINDINGS.get(cls);
        String clsName = cls.getName();
        Constructor<? extends Unbinder> constructor;
        if (isFramework(clsName)) {
            constructor = null;
        } else {
            try {
                Class<?> bindingClass = Class.forName(clsName + "_ViewBinding", true, cls.getClassLoader());
                constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                constructor = findBindingConstructorForClass(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> findViewBinderForClass(Class<?> cls) {
        if (cls == null) return null;
        if (VIEW_BINDERS.containsKey(cls)) return VIEW_BINDERS.get(cls);
        String clsName = cls.getName();
        ViewBinder<Object> binder;
        if (isFramework(clsName)) {
            binder = null;
        } else {
            try {
                Class<?> binderClass = Class.forName(clsName + "$$ViewBinder", true, cls.getClassLoader());
                binder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                binder = findViewBinderForClass(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create view binder for " + clsName, e);
            }
        }
        VIEW_BINDERS.put(cls, binder);
        return binder;
    }

    /** ButterKnife 7's generated binder: $$ViewBinder classes implement it. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** ButterKnife 7's view finder over a view, an activity or a dialog source. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        public <T> T findRequiredView(Object source, int id, String who) {
            T view = findOptionalView(source, id, who);
            if (view == null) {
                String name = getResourceEntryName(source, id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            return view;
        }

        public <T> T findOptionalView(Object source, int id, String who) {
            View view = findView(source, id);
            return castView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View '" + view + "' with ID " + id + " for " + who
                        + " was of the wrong type. See cause for more info.", e);
            }
        }

        private String getResourceEntryName(Object source, int id) {
            try {
                return getContext(source).getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return String.valueOf(id);
            }
        }
    }
}
