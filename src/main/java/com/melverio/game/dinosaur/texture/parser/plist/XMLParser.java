/*
 * Reads a plist XML file with SAX into a tree of Element nodes, then walks that tree into a
 * Textures object. The SAX callbacks keep a stack whose bottom is a synthetic root. Each start tag
 * pushes a new node, character data goes to the current node, and each end tag pops the node and
 * hands it to the node now on top. After parsing, reorgenize expects root, then plist, then dict,
 * and reads that dict's alternating keys and values. It passes the texture entry to parseSize and
 * the frames entry to parseFrames and parseSingleFrame. A parser instance holds the state of one
 * document, so it needs reset before it is reused with the second parse overload.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

import com.melverio.game.dinosaur.asset.file.FileHandle;

import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class XMLParser extends DefaultHandler {
	
	private Stack<Element> _stack = new Stack<Element>();
		
	private Element _current;
	
	private Element _root;
	
	public XMLParser(){
		super();
		// The synthetic root sits above the document, so the plist element becomes its child 0.
		_stack.add(_root = new DicElement());
	}
	
	public void reset(){
		_stack.clear();
		_stack.add(_root = new DicElement());
		_current = null;
	}
	
    /**
     * Takes the root's child 0 (the plist node), then that node's child 0 (its top dict), and
     * reads the keys at even indices. Any key other than texture or frames is skipped along with
     * its value.
     */
    private Textures reorgenize(){
    	DicElement root = (DicElement)_root.getChild(0).getChild(0);    	
    	ArrayList<Element> elements = root.elements();
    	int len = elements.size();
    	
    	Textures ts = new Textures();
    	// entries alternate key, value
    	for(int i = 0; i < len; i+=2){
    		Element e = elements.get(i);
    		if(e._value.equals("texture")){
    			parseSize(ts, elements.get(i+1)); 
    		}else if(e._value.equals("frames")){
    			parseFrames(ts, elements.get(i+1));
    		}
    	}
    	
    	return ts;
    }

	/**
	 * Width and height are read with Integer.parseInt, which throws NumberFormatException on a
	 * value such as 512.0.
	 */
	private void parseSize(Textures ts, Element element) {
    	ArrayList<Element> elements = ((DicElement) element).elements();
    	int len = elements.size();
    	for(int i = 0; i < len; i+=2){
    		Element e = elements.get(i);
    		if(e._value.equals("width")){
    			ts._width = Integer.parseInt((elements.get(i+1))._value); 
    		}else if(e._value.equals("height")){
    			ts._height = Integer.parseInt((elements.get(i+1))._value); 
    		}
    	}
		
	}

	/**
	 * Every key in the frames dict becomes one Frame, named by the key without its last extension,
	 * so hero_run.png becomes hero_run.
	 */
	private void parseFrames(Textures ts, Element element) {
    	ArrayList<Element> elements = ((DicElement) element).elements();
    	int len = elements.size();
    	for(int i = 0; i < len; i+=2){
        	Frame f = new Frame();
        	Element e = elements.get(i);
        	f._name = getFileName(e._value); 
        	parseSingleFrame(f, elements.get(i+1));
    	    ts.addFrame(f);
    	}
    	
    }
    
	/**
	 * Only the listed keys are read, and any field whose key is absent stays 0.
	 */
	private void parseSingleFrame(Frame f, Element element) {
		
    	ArrayList<Element> elements = ((DicElement) element).elements();
    	int len = elements.size();
    	for(int i = 0; i < len; i+=2){
    		Element e = elements.get(i);
    		if(e._value.equals("x")){
    			f._x = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("y")){
    			f._y = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("width")){
    			f._width = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("height")){
    			f._height = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("offsetX")){
    			f._offsetX = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("offsetY")){
    			f._offsetY = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("originalWidth")){
    			f._orgWidth = Float.parseFloat((elements.get(i+1))._value); 
    		}else if(e._value.equals("originalHeight")){
    			f._orgHeight = Float.parseFloat((elements.get(i+1))._value); 
    		}
    	}
		
	}
    
    @Override  
    public void startElement(String uri, String name, String qName, Attributes atts) {
    	// The node type always comes from the root's createChild and depends only on the tag name,
    	// not on the actual parent.
    	_current = _root.createChild(name);
    	_current.setName(name);
    	_stack.push(_current);
    }

    @Override  
    public void endElement(String uri, String name, String qName) {
    	// _current is the node being closed here, because each earlier end tag moved _current back
    	// to the node that enclosed it.
    	_stack.pop();
    	Element parent = _stack.get(_stack.size() - 1);
    	parent.endParse(_current);
    	// Moves _current up a level so that text after a closing tag, and the next end tag, refer
    	// to the enclosing node.
    	_current = parent;
    }
    
    
    @Override  
    public void characters(char[] ch, int start, int length) {
    	// Character data goes to whichever node is current, which after an end tag is the
    	// enclosing container.
    	_current.setValue(new String(ch, start, length));
    }
    
	/**
	 * Builds a fresh namespace-aware parser and handler on every call, so no reset is needed.
	 */
	public static Textures parse(FileHandle file) throws Exception{
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		XMLParser parser = new XMLParser();
		xr.setContentHandler(parser);
		xr.setErrorHandler(parser);
		xr.parse(new InputSource(file.read()));
		return parser.reorgenize();
	}
	
	/**
	 * Uses a handler supplied by the caller, so one parser can be reused across files once reset
	 * has been called.
	 */
	public static Textures parse(FileHandle file, XMLParser parser) throws Exception{
        XMLReader xr = XMLReaderFactory.createXMLReader(); 
        xr.setContentHandler(parser);
        xr.setErrorHandler(parser);
		xr.parse(new InputSource(file.read()));
		return parser.reorgenize();
	}

    /**
     * Drops everything from the last dot onward, so a.b.png gives a.b, and a name without a dot is
     * returned unchanged.
     */
    private static String getFileName(String name) {
    	int pindex = name.lastIndexOf('.');
    	if(pindex !=- 1){
    		return name.substring(0, pindex);
    	} else
    	return name;
	}

}
