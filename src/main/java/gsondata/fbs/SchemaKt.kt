/*
 * Declares an empty class with no fields, methods or other behaviour.
 */
package gsondata.fbs

class SchemaKt {
}
