package fr.pcsoft.wdjava.core.collection;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): what can be walked like an array.
 */
public interface WDCollection
{
}
