// What the stand-in game's Forge and NeoForge loaders share: finding the mod's annotated classes by
// reading its class files, constructing them, and their listener methods.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

final class Mods {

    /** The folder that holds the mod's metadata file. */
    static Path root(String metadata) throws IOException, URISyntaxException {
        Path root = Path.of(Main.resource(metadata).toURI());
        for (int i = metadata.split("/").length; i > 0; i--) root = root.getParent();
        return root;
    }

    /** The mod's classes that carry the annotation, found without loading any other class. */
    static List<Class<?>> annotated(Path root, Class<? extends Annotation> annotation) throws IOException, ClassNotFoundException {
        String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                        private String name;

                        @Override
                        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                            this.name = name;
                        }

                        @Override
                        public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                            if (desc.equals(descriptor)) names.add(name.replace('/', '.'));
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name));
        return classes;
    }

    /** Constructs the class with the arguments its constructor asks for, each found by type. */
    static Object construct(Class<?> type, Object... available) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            for (Object candidate : available) {
                if (constructor.getParameterTypes()[i].isInstance(candidate)) args[i] = candidate;
            }
        }
        return constructor.newInstance(args);
    }

    /** The static methods of the class that carry the annotation and take one event. */
    static List<Method> listeners(Class<?> type, Class<? extends Annotation> annotation) {
        List<Method> methods = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        return methods;
    }

    static void call(Method listener, Object event) {
        try {
            listener.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the first [[mods]] entry is read, where NeoForge loads every mod the file declares.
     */
    static String modId(String metadata) throws IOException {
        List<com.electronwill.nightconfig.core.Config> mods = Main.toml(metadata).get("mods");
        return mods.get(0).get("modId");
    }
}
