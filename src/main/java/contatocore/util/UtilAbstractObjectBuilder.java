package contatocore.util;

import java.lang.reflect.Method;

public class UtilAbstractObjectBuilder {

    /**
     * O método público de c com esse nome e esse número de parâmetros, ou null.
     */
    public static Method searchMethod(String name, Class c, int parameterCount) {
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == parameterCount) {
                return m;
            }
        }
        return null;
    }
}
