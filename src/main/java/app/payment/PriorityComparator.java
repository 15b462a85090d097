package app.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Priority;

public final class PriorityComparator implements Comparator<Object> {

    private static final int maxPriority = Integer.MAX_VALUE;
    private static final boolean hasPriorityAnnotation = isPriorityAnnotationPresent();
    private static final PriorityComparator INSTANCE = new PriorityComparator();

    private PriorityComparator() {
    }

    private static boolean isPriorityAnnotationPresent() {
        boolean present = false;
        try {
            present = Class.forName("javax.annotation.Priority") != null;
        } catch (ClassNotFoundException | LinkageError ignored) {
        }
        return present;
    }

    private static int getPriority(Object element) {
        if (element == null) {
            // maxPriority obviously cannot be lower than any other priority
            return maxPriority;
        }

        Class<?> clazz;

        if (element instanceof Class) {
            clazz = (Class<?>) element;
        } else {
            clazz = element.getClass();
        }

        final Priority priorityAnnotation = clazz.getAnnotation(Priority.class);

        // Smaller value means higher priority
        // Absence of annotation associates element to be last in order
        // If not present, check super class
        return priorityAnnotation != null
                ? priorityAnnotation.value()
                : getPriority(clazz.getSuperclass());
    }

    private static int comparePriority(int p1, int p2) {
        // without '@Priority' in the class hierarchy
        // we behave as if the class is the last one in the order

        if (p1 == p2) {
            return 0;
        }
        if (p1 < 0) {
            if (p2 < 0) {
                // descending order for negative numbers
                return comparePriority(Math.abs(p1), Math.abs(p2));
            }
            return 1; // positive number always first
        } else if (p2 < 0) {
            return -1;
        }

        return p1 < p2 ? -1 : 1;
    }

    @Override
    public int compare(Object left, Object right) {
        return comparePriority(getPriority(left), getPriority(right));
    }

    public static <T> Iterable<T> sort(final Iterable<T> plugins) {
        if (!hasPriorityAnnotation) {
            return plugins;
        }

        final List<T> sorted = new ArrayList<>();
        for (T plugin : plugins) {
            sorted.add(plugin);
        }

        Collections.sort(sorted, INSTANCE);
        return sorted;
    }
}
